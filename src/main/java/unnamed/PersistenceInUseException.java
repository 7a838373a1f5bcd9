package unnamed;

public class PersistenceInUseException extends ReasonCodeException
{
	public static final long serialVersionUID = 300L;
	/**
	 * Reason code: {@value}
	 */
	public static final short REASON_CODE_PERSISTENCE_IN_USE = 32200;
        
	/**
	 * Gives reason code 0, not REASON_CODE_PERSISTENCE_IN_USE; pass that code explicitly to carry
	 * it.
	 */
	public PersistenceInUseException() {
		super(0);
	}

	public PersistenceInUseException(int reasonCode) {
		super(reasonCode);
	}

	/**
	 * Constructs a <code>PersistenceInUseException</code> with the specified exception.
	 * 
	 * @param cause the underlying cause of the exception.
	 */
	public PersistenceInUseException(Throwable cause)
	{
		super(cause);
	}

	public PersistenceInUseException(int reasonCode, Throwable cause) {
		super(reasonCode, cause);
	}
}
