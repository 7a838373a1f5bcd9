package unnamed;

public class NoOpListener2 extends WJ {
    public final FacebookAuth owner;

    public NoOpListener2(FacebookAuth auth) {
        super();
        owner = auth;
    }

    /**
     * Profile changes are ignored; this method does nothing.
     */
    @Override
    public void onProfileChanged(SocialProfile oldProfile, SocialProfile currentProfile) {
    }
}
