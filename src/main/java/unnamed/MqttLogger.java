/*
 * Adapts a client library's logging interface onto Android's Log and turns numeric message ids
 * into readable text. The config, fine, finer, finest, info, severe, warning, log and trace
 * callbacks each build "sourceClass / sourceMethod text", where the text comes from
 * getMessageByMsgCode and may be followed by a newline and the throwable's string. Each then hands
 * that line to printLog with a level from 0 to 3, which selects Log.d, Log.i, Log.w or Log.e. The
 * static logTag and isPrintLog fields are shared by every instance and by the static helpers, so
 * setTagName and setDebugMode affect all later output. getMessageByResponseCode separately
 * rewrites a bracketed numeric reason code into a symbolic name, and format offers per-thread
 * printf-style formatting.
 */
package unnamed;

import android.util.Log;

import java.util.Formatter;
import java.util.ResourceBundle;

/**
 * Instances carry no fields of their own; every instance reads and writes the same static tag,
 * switch and formatter map, so creating several loggers gives no separate configuration.
 */
public class MqttLogger implements ClientLogger {
	/**
	 * Level value that printLog maps to Log.d; every config, fine, finer, finest, severe, log and
	 * trace call passes it, while info passes 1 and warning passes 2.
	 */
	public static final int DEBUG_LEVEL = 0;

	/**
	 * Tag used by printLog and by the one-argument d, e, i, w and logE helpers; the two-argument
	 * helpers take their own tag instead.
	 */
	public static String logTag = "MQTT_LIB";

	/**
	 * Master switch checked first by printLog and printLogTagged; when false nothing reaches Log
	 * at any level, even though isLoggable still answers true.
	 */
	public static boolean isPrintLog = true;

	/**
	 * Reusable pair of a StringBuilder and a Formatter that writes into it; neither may be shared
	 * across threads, so instances are handed out one per thread through formatters.
	 */
	private static class ThreadFormatter {
		public StringBuilder buffer = new StringBuilder();
		public Formatter formatter = new Formatter(buffer);

		public ThreadFormatter() {
		}

		/**
		 * Each result is a new String taken from the buffer, so a caller may keep it after the
		 * buffer is reset for the next call.
		 */
		public String format(String format, Object... args) {
			// Appends the formatted text to buffer using java.util.Formatter syntax such as %s and
			// %d, not the {0} placeholders of the message table.
			formatter.format(format, args);
			String result = buffer.toString();
			// Resetting the length empties the buffer for the next call on this thread; without it
			// each result would carry all earlier results in front of it.
			buffer.setLength(0);
			return result;
		}
	}

	/**
	 * Gives each thread its own ThreadFormatter, created lazily on that thread's first get() and
	 * kept for as long as the thread lives.
	 */
	public static final ThreadLocal<ThreadFormatter> formatters = new ThreadLocal<ThreadFormatter>() {
		@Override
		protected ThreadFormatter initialValue() {
			return new ThreadFormatter();
		}
	};

	@Override
	public String formatMessage(String msgId, Object[] inserts) {
		// Returns the id unchanged and ignores inserts, so no catalog lookup or insertion happens
		// here; numeric translation only happens inside the logging callbacks.
		return msgId;
	}

	@Override
	public void config(String sourceClass, String sourceMethod, String msg) {
		// Output has the form "Class / method text"; a numeric msg such as "215" becomes "state:
		// CONNECTED", and any other msg is printed as given.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void config(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		// params fill the {i} placeholders only when msg is numeric; a non-numeric msg is printed
		// as given and its params are dropped.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void config(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		// The newline is appended even when getThrowableString returns "", so a null or
		// message-less exception still leaves a trailing line break.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n"
				+ getThrowableString(ex));
	}

	@Override
	public void dumpTrace() {
	}

	/**
	 * Maps levels 0 to 3 onto Log.d, Log.i, Log.w and Log.e under logTag, and drops any other
	 * level value silently. The tests are separate ifs, but the values exclude each other, so at
	 * most one Log call runs.
	 */
	public static void printLog(int levelInt, String log) {
		if (!isPrintLog)
			return;

		if (levelInt == 0) {
			Log.d(logTag, log);
		}

		if (levelInt == 1) {
			Log.i(logTag, log);
		}

		if (levelInt == 2) {
			Log.w(logTag, log);
		}

		if (levelInt == 3) {
			Log.e(logTag, log);
		}
	}

	public static final void d(String message) {
		printLog(0, message);
	}

	public static final void e(String message) {
		printLog(3, message);
	}
	
		
	/**
	 * Formats with the calling thread's ThreadFormatter, so concurrent callers never share a
	 * buffer; for example, format("%d ms", 5) returns "5 ms".
	 */
	public static String format(String format, Object... args) {
	    return formatters.get().format(format, args);
	}

	/**
	 * Rewrites the first bracketed integer in rs into a symbolic reason name and keeps the text
	 * around it. rs must contain a '(' with text after it, because the split runs before the try
	 * and an index exception from it reaches the caller.
	 */
	public static String getMessageByResponseCode(String rs) {
		// Takes the text between the first '(' and the first ')' after it, provided no second '('
		// comes between; for "Timed out (32000) waiting" that is "32000".
		String errorStr = rs.split("\\(")[1].split("\\)")[0];
		try {
			// A non-numeric bracket, including one with spaces such as "( 5)", throws here, and
			// the catch returns rs untouched because rs has not yet been reassigned.
			int code = Integer.parseInt(errorStr);
			// head keeps everything up to and including the first '(', and tail starts right after
			// the number, so it begins with the ')'. For "Bad (4) x", head is "Bad (" and tail is
			// ") x".
			String head = rs.substring(0, rs.indexOf('(') + 1);
			String tail = rs.substring(head.length() + errorStr.length());
			rs = errorStr;
			// Cases are keyed on the parsed value, so "(04)" also matches case 4 and its whole
			// "04" is replaced. Codes without a case, such as 7 or 32200, leave rs as the bare
			// number, so the reassembled text equals the input.
			switch (code) {
			case 0:
				// replace works on the bracketed code alone, which is put back between the
				// surrounding text afterwards. "Connection lost (32109)" becomes "Connection lost
				// (REASON_CODE_CONNECTION_LOST)", and in "3 errors (3)" only the bracketed 3 is replaced.
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_EXCEPTION");
				break;
			case 1:
				rs = rs.replace(errorStr, "REASON_CODE_INVALID_PROTOCOL_VERSION");
				break;
			case 2:
				rs = rs.replace(errorStr, "REASON_CODE_INVALID_CLIENT_ID");
				break;
			case 3:
				rs = rs.replace(errorStr, "REASON_CODE_BROKER_UNAVAILABLE");
				break;
			case 5:
				rs = rs.replace(errorStr, "REASON_CODE_NOT_AUTHORIZED");
				break;
			case 6:
				rs = rs.replace(errorStr, "REASON_CODE_UNEXPECTED_ERROR");
				break;
			case 128:
				rs = rs.replace(errorStr, "REASON_CODE_SUBSCRIBE_FAILED");
				break;
			case 32203:
				rs = rs.replace(errorStr, "REASON_CODE_DISCONNECTED_BUFFER_FULL");
				break;
			case 32202:
				rs = rs.replace(errorStr, "REASON_CODE_MAX_INFLIGHT");
				break;
			case 32201:
				rs = rs.replace(errorStr, "REASON_CODE_TOKEN_INUSE");
				break;
			case 32111:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_CLOSED");
				break;
			case 32110:
				rs = rs.replace(errorStr, "REASON_CODE_CONNECT_IN_PROGRESS");
				break;
			case 32109:
				rs = rs.replace(errorStr, "REASON_CODE_CONNECTION_LOST");
				break;
			case 32108:
				rs = rs.replace(errorStr, "REASON_CODE_INVALID_MESSAGE");
				break;
			case 32107:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_DISCONNECT_PROHIBITED");
				break;
			case 32106:
				rs = rs.replace(errorStr, "REASON_CODE_SSL_CONFIG_ERROR");
				break;
			case 32105:
				rs = rs.replace(errorStr, "REASON_CODE_SOCKET_FACTORY_MISMATCH");
				break;
			case 32104:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_NOT_CONNECTED");
				break;
			case 32103:
				rs = rs.replace(errorStr, "REASON_CODE_SERVER_CONNECT_ERROR");
				break;
			case 32102:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_DISCONNECTING");
				break;
			case 32101:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_ALREADY_DISCONNECTED");
				break;
			case 32100:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_CONNECTED");
				break;
			case 32002:
				rs = rs.replace(errorStr, "REASON_CODE_WRITE_TIMEOUT");
				break;
			case 32001:
				rs = rs.replace(errorStr, "REASON_CODE_NO_MESSAGE_IDS_AVAILABLE");
				break;
			case 32000:
				rs = rs.replace(errorStr, "REASON_CODE_CLIENT_TIMEOUT");
				break;
			case 4:
				rs = rs.replace(errorStr, "REASON_CODE_FAILED_AUTHENTICATION");
				break;
			}
			// Reassembly for "Bad (4) x" gives "Bad (" + "REASON_CODE_FAILED_AUTHENTICATION" + ")
			// x".
			rs = head + rs + tail;

		} catch (Exception e) {

		}

		// Reached both on success and after a failed parse; in the second case rs is still the
		// original input.
		return rs;
	}

	/**
	 * Numeric ids are looked up in the table; anything else, such as plain text, is returned as is
	 * with params ignored. A null msg also fails parseInt and comes back as null, which the
	 * callers' string concatenation prints as "null".
	 */
	public String getMessageByMsgCode(String msg, Object[] params) {
		int msgCode;
		try {
			msgCode = Integer.parseInt(msg);
		} catch (Exception ex) {
			return msg;
		}

		msg = getMessageByMsgCode(msgCode, params);

		return msg;
	}

	/**
	 * Picks a template for msgCode, then fills its {i} placeholders from params. Several codes
	 * share one template, for example 115 and 116, 209 and 212, and 300 and 601, while codes
	 * missing from the table get an empty string.
	 */
	public String getMessageByMsgCode(int msgCode, Object[] params) {
		// This default survives only for cases 850 and 700, which break without assigning.
		String msg = "stopping";

		switch (msgCode) {
		case 0: {
			msg = "MQTT Catalog";
		}
			break;
		case 1: {
			msg = "Invalid protocol version";
		}
			break;
		case 2: {
			msg = "Invalid client ID";
		}
			break;
		case 3: {
			msg = "Broker unavailable";
		}
			break;
		case 4: {
			msg = "Bad user name or password";
		}
			break;
		case 5: {
			msg = "Not authorized to connect";
		}
			break;
		case 6: {
			msg = "Unexpected error";
		}
			break;
		case 32000: {
			msg = "Timed out waiting for a response from the server";
		}
			break;
		case 32001: {
			msg = "Internal error, caused by no new message IDs being available";
		}
			break;
		case 32002: {
			msg = "Timed out while waiting to write messages to the server";
		}
			break;
		case 32100: {
			msg = "Client is connected";
		}
			break;
		case 32101: {
			msg = "Client is disconnected";
		}
			break;
		case 32102: {
			msg = "Client is currently disconnecting";
		}
			break;
		case 32103: {
			msg = "Unable to connect to server";
		}
			break;
		case 32104: {
			msg = "Client is not connected";
		}
			break;
		case 32105: {
			msg = "The specified SocketFactory type does not match the broker URI";
		}
			break;
		case 32106: {
			msg = "SSL configuration error";
		}
			break;
		case 32107: {
			msg = "Disconnecting is not allowed from a callback method";
		}
			break;
		case 32108: {
			msg = "Unrecognized packet";
		}
			break;
		case 32109: {
			msg = "Connection lost";
		}
			break;
		case 32110: {
			msg = "Connect already in progress";
		}
			break;
		case 32111: {
			msg = "Client is closed";
		}
			break;
		case 32200: {
			msg = "Persistence already in use";
		}
			break;
		case 32201: {
			msg = "Token already in use";
		}
			break;
		case 32202: {
			msg = "Too many publishes in progress";
		}
			break;
		case 101: {
			msg = "<init> ClientID: {0} ServerURI: {1} PersistenceType: {2}";
		}
			break;
		case 103: {
			msg = "cleanSession: {0} connectionTimeout: {1} TimekeepAlive: {2} userName: {3} password: {4} will: {5} userContext: {6} callback: {7}";
		}
			break;
		case 104: {
			msg = "> quiesceTimeout: {0} userContext: {1} callback: {2}";
		}
			break;
		case 105: {
			msg = "< exception";
		}
			break;
		case 106: {
			msg = "Subscribe topicFilter: {0} userContext: {1} callback: {2}";
		}
			break;
		case 107: {
			msg = "Unsubscribe topic: {0} userContext: {1} callback: {2}";
		}
			break;

		case 111: {
			msg = "topic={0} message={1} userContext={1} callback={2}";
		}
			break;
		case 115:
		case 116: {
			msg = "URI: {0}";
		}
			break;
		case 118:
			/** Message with Key={0} send Message={1} and Token={2} to the persistence */
			msg = "<200: internalSend key: {0} message: {1} token: {2}";
			break;
		case 119:
			/** Invalid URI Provided that could not be used to create a NetworkModule.: {0} */
			msg = "Invalid URI Provided that could not be used to create a NetworkModule: {0}";
			break;
		case 204:
			/** connect failed: rc: {0} */
			msg = "connect failed: rc: {0}";
			break;
		case 207:
			/** connect failed: not disconnected {0} */
			msg = "connect failed: not disconnected {0}";
			break;
		case 208:
			/** failed: not connected */
			msg = "failed: not connected";
			break;
		case 209:
		case 212:
			/** connect failed: unexpected exception */
			msg = "connect failed: unexpected exception";
			break;
		case 210:
			/** failed: called on callback thread */
			msg = "failed: called on callback thread";
			break;
		case 211:
			/** failed: already disconnected */
			msg = "failed: already disconnected";
			break;
		case 213:
			/** fail: token in use: key: {0} message: {1} token: {2} */
			msg = "fail: token in use: key: {0} message: {1} token: {2}";
			break;
		case 214:
			/** state: CONNECTING */
			msg = "state: CONNECTING";
			break;
		case 215:
			/** state: CONNECTED */
			msg = "state: CONNECTED";
			break;
		case 216:
		case 218:
			/** state: DISCONNECTING */
			msg = "state: DISCONNECTING";
			break;
		case 217:
			/** state: DISCONNECTED */
			msg = "state: DISCONNECTED";
			break;
		case 219:
			/** failed: already disconnecting */
			msg = "failed: already disconnecting";
			break;
		case 300:
		case 601: {
			msg = "key: {0} message: {1}";
			break;
		}
		case 703:
		case 801:
		case 851: {
			msg = "stopped";
			break;
		}
		case 850:
		case 700: {
			// keeps the initial message
			break;
		}
		case 250: {
			/* Failed to create TCP socket */
			msg = "Failed to create TCP socket";
			break;
		}
		case 252: {
			/* connect to host {0} port {1} timeout {2} */
			msg = "connect to host {0} port {1} timeout {2}";
			break;
		}

		case 260: {
			msg = "setEnabledCiphers ciphers: {0}";
			break;
		}

		case 500: {
			msg = "Attempting to reconnect client: {0}";
			break;
		}
		case 501: {
			msg = "Automatic Reconnect Successful: {0}";
			break;
		}
		case 502: {
			msg = "Automatic Reconnect failed, rescheduling: {0}";
			break;
		}
		case 503: {
			msg = "Start reconnect timer for client: {0}, delay: {1}";
			break;
		}
		case 504: {
			msg = "Stop reconnect timer for client: {0}";
			break;
		}
		case 505: {
			msg = "Rescheduling reconnect timer for client: {0}, delay: {1}";
			break;
		}
		case 506: {
			msg = "Triggering Automatic Reconnect attempt.";
			break;
		}
		case 507: {
			msg = "Client Connected, Offline Buffer available, but not empty. Adding message to buffer. message: {0}";
			break;
		}
		case 508: {
			msg = "Client Resting, Offline Buffer available. Adding message to buffer. message: {0}";
			break;
		}
		case 509: {
			msg = "Client Reconnected, Offline Buffer Available. Sending Buffered Messages.";
			break;
		}
		case 510: {
			msg = "Publising Buffered message message: {0}";
			break;
		}
		case 511: {
			msg = "outbound QoS 0 publish key: {0} message: {1}";
			break;
		}
		case 512: {
			msg = "QoS 0 publish key: {0}";
			break;
		}
		case 513: {
			msg = "Persisted Buffered Message key: {0}";
			break;
		}
		case 514: {
			msg = "Failed to persist buffered message key: {0}";
			break;
		}
		case 515: {
			msg = "Could not Persist, attempting to Re-Open Persistence Store";
			break;
		}
		case 516: {
			msg = "Restoring all buffered messages.";
			break;
		}
		case 517: {
			msg = "Un-Persisting Buffered message key: {0}";
			break;
		}
		case 518: {
			msg = "Failed to Un-Persist Buffered message key: {0}";
			break;
		}
		case 529: {
			msg = "Sent {0}";
			break;
		}
		case 611:
			msg = "QoS 2 pubrel key: {0}";
			break;
		case 612:
			msg = "QoS 1 publish key: {0}";
			break;
		case 613:
			/** sending {0} msgs at max inflight window */
			msg = " sending {0} msgs at max inflight window";
			break;
		case 615:
			/** pending send key: {0} message {1} */
			msg = "pending send key: {0} message {1}";
			break;
		case 616:
			/** checkForActivity entered */
			msg = "checkForActivity entered";
			break;
		case 617:
			msg = "+1 inflightpubrels: {0}";
			break;
		case 618:
			msg = "key: {0} QoS: {1}";
			break;
		case 619:
			/** Timed out as no activity, keepAlive: {0} lastOutboundActivity: {1} lastInboundActivity: {2} time: {3}
			 * lastPing: {4} */
			msg = "Timed out as no activity, keepAlive: {0} lastOutboundActivity: {1} lastInboundActivity: {2} time: {3} lastPing: {4}";
			break;
		case 642:
			msg = "Timed out as no write activity, keepAlive: {0} lastOutboundActivity: {1} lastInboundActivity: {2} time: {3} lastPing: {4}";
			break;
		case 620:
			/** ping needed. keepAlive {0} {1} {2} */
			msg = "ping needed. keepAlive: {0} lastOutboundActivity: {1} lastInboundActivity: {2}";
			break;
		case 621:
			msg = "no outstanding flows and not connected";
			break;
		case 622:
			msg = "inflight window full";
			break;
		case 623:
			msg = "+1 actualInFlight: {0}";
			break;
		case 624:
			msg = "Schedule next ping at {0}";
			break;
		case 306:
		case 625:
			msg = "key: {0}";
			break;
		case 627:
			msg = "received key: {0} message: {1}";
			break;
		case 651:
			msg = "received key: {0} message: {1}";
			break;
		case 629:
			msg = "received key: {0} token: {1} message: {2}";
			break;
		case 628:
			/** pending publish key: {0} qos: {1} message: {2} */
			msg = "pending publish key: {0} qos: {1} message: {2}";
			break;
		case 638:
			/** notifying queueLock holders */
			msg = "notifying queueLock holders";
			break;
		case 637:
			/** timeout: {0} */
			msg = "timeout: {0}";
			break;
		case 640:
			msg = "finished";
			break;
		case 636:
			msg = "ping response received. pingOutstanding: {0}";
			break;
		case 632:
			msg = "reason {0}";
			break;
		case 635:
			/** ping sent. pingOutstanding: {0} */
			msg = "ping sent. pingOutstanding: {0}";
			break;
		case 634:
			/** ping not needed yet. Schedule next ping */
			msg = "ping not needed yet. Schedule next ping";
			break;
		case 633:
			/** disconnected */
			msg = "disconnected";
			break;
		case 631:
			msg = "connected";
			break;
		case 630:
			/** received bytes count: {0} */
			msg = "received bytes count: {0}";
			break;
		case 643:
			/** sent bytes count: {0} */
			msg = "sent bytes count: {0}";
			break;
		case 644:
			/** wait for new work or for space in the inflight window */
			msg = "wait for new work or for space in the inflight window";
			break;
		case 704:
			/* wait for workAvailable */
			msg = "wait for workAvailable";
			break;
		case 701:
			/* notify workAvailable and wait for run */
			msg = "notify workAvailable and wait for run";
			break;
		case 647:
			/* new work or ping arrived */
			msg = "new work or ping arrived";
			break;
		case 639:
			/* wait for outstanding */
			msg = "wait for outstanding: actualInFlight: {0} pendingFlows: {1} inFlightPubRels: {2} tokens: {3}";
			break;

		case 705: {
			msg = "callback and notify for key: {0}";
			break;
		}
		case 706: {
			msg = "notify spaceAvailable";
			break;
		}
		case 709: {
			msg = "wait for spaceAvailable";
			break;
		}
		case 710: {
			msg = "new msg avail, notify workAvailable";
			break;
		}
		case 711: {
			msg = "quiesce notify spaceAvailable";
			break;
		}
		case 708: {
			msg = "call connectionLost";
			break;
		}
		case 713: {
			msg = "call messageArrived key: {0} topic: {1}";
			break;
		}
		case 714: {
			msg = "callback threw exception";
			break;
		}
		case 715: {
			msg = "new workAvailable. key: {0}";
			break;
		}
		case 716: {
			msg = "call onSuccess key: {0}";
			break;
		}
		case 717: {
			msg = "call onFailure key {0}";
			break;
		}
		case 626: {
			msg = "quiescing: {0} actualInFlight: {1} pendingFlows: {2} inFlightPubRels: {3} callbackQuiesce: {4} tokens: {5}";
			break;
		}
		case 719: {
			msg = "callback threw ex:";
			break;
		}
		case 720: {
			msg = "exception from connectionLost {0}";
			break;
		}
		case 852: {
			msg = "network read message";
			break;
		}

		case 853: {
			msg = "Stopping due to IOException";
			break;
		}

		case 855:
			msg = "starting";
			break;
		case 856: {
			msg = "Stopping, MqttException";
			break;
		}
		case 857: {
			msg = "Unknown PubAck, PubComp or PubRec received. Ignoring.";
			break;
		}

		case 800: {
			msg = "stopping sender";
			break;
		}
		case 802: {
			msg = "network send key: {0} msg: {1}";
			break;
		}
		case 803: {
			msg = "get message returned null, stopping";
			break;
		}
		case 804: {
			msg = "exception";
			break;
		}

		case 659: {
			msg = "start timer for client:{0}";
			break;
		}
		case 660: {
			msg = "Check schedule at {0}";
			break;
		}
		
		case 661: {
			msg = "stop";
			break;
		}	
		case 645: {
			msg = "removed QoS 2 publish/pubrel. key: {0}, -1 inFlightPubRels: {1}";
			break;
		}
		case 646: {
			msg = "-1 actualInFlight: {0}";
			break;
		}
		case 662: {
			msg = "no message found for ack id: {0}";
			break;
		}
		case 648: {
			msg = "key{0}, msg: {1}, excep: {2}";
			break;
		}
		case 649: {
			/** key: {0},excep: {1} */
			msg = "key: {0},excep: {1}";
			break;
		}
		case 650: {
			/** removed Qos 1 publish. key: {0} */
			msg = "removed Qos 1 publish. key: {0}";
			break;
		}
		case 641: {
			/** remove publish from persistence. key: {0} */
			msg = "remove publish from persistence. key: {0}";
			break;
		}
		case 602: {
			msg = "key: {0} exception";
			break;
		}
		case 603: {
			msg = "clearState";
			break;
		}
		case 604: {
			/** inbound QoS 2 publish key: {0} message: {1} */
			msg = "inbound QoS 2 publish key: {0} message: {1}";
			break;
		}
		case 605: {
			/** outbound QoS 2 pubrel key: {0} message: {1} */
			msg = "outbound QoS 2 pubrel key: {0} message: {1}";
			break;
		}
		case 606: {
			/** outbound QoS 2 completed key: {0} message: {1} */
			msg = "outbound QoS 2 completed key: {0} message: {1}";
			break;
		}
		case 607: {
			/** outbound QoS 2 publish key: {0} message: {1} */
			msg = "outbound QoS 2 publish key: {0} message: {1}";
			break;
		}
		case 608: {
			/** outbound QoS 1 publish key: {0} message: {1} */
			msg = "outbound QoS 1 publish key: {0} message: {1}";
			break;
		}
		case 609: {
			/** removing orphaned pubrel key: {0} */
			msg = "removing orphaned pubrel key: {0}";
			break;
		}
		case 610: {
			msg = "QoS 2 publish key: {0}";
			break;
		}
		case 305: {
			msg = "> {0} tokens";
			break;
		}
		case 307: {
			/** > key: {0} token: {1} */
			msg = "key: {0} token: {1}";
			break;
		}
		case 309: {
			msg = "resp: {0}";
			break;
		}
		case 400: {
			/** >key: {0} timeout: {1} sent: {2} completed: {3} hasException: {4} response: {5} token: {6} */
			msg = ">key: {0} timeout: {1} sent: {2} completed: {3} hasException: {4} response: {5} token: {6}";
			break;
		}
		case 401: {
			/** failed with exception */
			msg = "failed with exception";
			break;
		}
		case 402: {
			msg = "key: {0} response: {1}";
			break;
		}
		case 403:
		case 410: {
			msg = "> key: {0}";
			break;
		}
		case 404:
		case 411: {
			msg = ">key: {0} response: {1} excep: {2}";
			break;
		}
		case 406: {
			/** timeout */
			msg = "key: {0} timed out token: {1}";
			break;
		}
		case 407: {
			msg = "key: {0} wait max: {1} token: {2}";
			break;
		}
		case 408: {
			msg = "key: {0} wait max: {1}";
			break;
		}
		case 409: {
			msg = "wait key: {0}";
			break;
		}
		case 302: {
			/** already present */
			msg = "existing key: {0} message: {1} token: {2}";
			break;
		}
		case 303: {
			/** new entry */
			msg = "creating new token key: {0} message: {1} token: {2}";
			break;
		}
		case 223: {
			/** failed: in closed state */
			msg = "failed: in closed state";
			break;
		}
		case 224: {
			/** failed: not disconnected */
			msg = "failed: not disconnected";
			break;
		}
		// An unknown code produces "", so the logged line ends with "Class / method " and no
		// substitution has anything to act on.
		default: {
			msg = "";
			break;
		}
		}

		// Null or empty params skip substitution entirely, so templates that have placeholders
		// keep their literal {0} and {1} markers.
		if (params != null && params.length > 0) {
			// insert parameters
			for (int i = 0; i < params.length; i++) {
				// A null entry is skipped, which leaves its {i} marker in the text instead of
				// printing "null".
				if (params[i] != null) {
					// Every occurrence of {i} is replaced and the passes run in index order, so a
					// value inserted for {0} that itself contains "{1}" is rewritten by the next
					// pass. Code 503 with params ["c1", 1000] gives "Start reconnect timer for
					// client: c1, delay: 1000"; extra params have no effect.
					msg = msg.replace("{" + i + "}", params[i].toString());
				}
			}
		}
		return msg;
	}

	@Override
	public void fine(String sourceClass, String sourceMethod, String msg) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void fine(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void fine(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	/**
	 * Returns "" for a null throwable or for one whose getMessage() is null, and otherwise
	 * toString(), which for a standard Throwable is the class name, ": " and the message. An
	 * exception built without a message therefore adds nothing, not even its class name.
	 */
	public String getThrowableString(Throwable t) {
		if (t == null || t.getMessage() == null)
			return "";
		else {
			return t.toString();

		}
	}

	@Override
	public void finer(String sourceClass, String sourceMethod, String msg) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void finer(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void finer(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	@Override
	public void finest(String sourceClass, String sourceMethod, String msg) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void finest(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void finest(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	@Override
	public void info(String sourceClass, String sourceMethod, String msg) {
		// Level 1 sends the info family to Log.i.
		printLog(1, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void info(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(1, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void info(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(1, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	/**
	 * Does nothing; message texts come from the built-in table in getMessageByMsgCode, not from
	 * the bundle passed here.
	 */
	@Override
	public void initialise(ResourceBundle messageCatalog, String logging,
			String loggerID) {

	}

	@Override
	public boolean isLoggable(int level) {
		// Every level is reported loggable, so callers that check first always build their
		// message; only isPrintLog decides whether anything is shown.
		return true;
	}

	@Override
	public void log(int logId, String sourceClass, String sourceMethod,
			String message, Object[] params, Throwable ex) {
		// logId is not used; the output is the same as the fine call that takes a throwable.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(message, params) + "\n" + getThrowableString(ex));

	}

	@Override
	public void severe(String sourceClass, String sourceMethod, String msg) {
		// Passes DEBUG_LEVEL like config and fine, so these messages reach Log.d.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void severe(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void severe(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	/**
	 * Ignored; output always uses logTag, whatever context is given.
	 */
	@Override
	public void setResourceName(String logContext) {
	}

	@Override
	public void trace(int logId, String sourceClass, String sourceMethod,
			String message, Object[] params, Throwable ex) {
		// Same output as log: logId is ignored and DEBUG_LEVEL is used.
		printLog(DEBUG_LEVEL, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(message, params) + "\n" + getThrowableString(ex));
	}

	@Override
	public void warning(String sourceClass, String sourceMethod, String msg) {
		// Level 2 sends the warning family to Log.w.
		printLog(2, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, null));
	}

	@Override
	public void warning(String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		printLog(2, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params));
	}

	@Override
	public void warning(String sourceClass, String sourceMethod, String msg,
			Object[] params, Throwable ex) {
		printLog(2, sourceClass + " / " + sourceMethod + " "
				+ getMessageByMsgCode(msg, params) + "\n" + getThrowableString(ex));
	}

	/**
	 * Set logging tag for log viewer.
	 * 
	 * @param tagName
	 *            The tag name of logging.
	 */
	public static void setTagName(String tagName) {
		// The field is static, so the new tag applies to every instance and to the one-argument
		// static helpers from the next call on.
		logTag = tagName;
	}

	/**
	 * Enable or disable debug mode.
	 * 
	 * @param debugFlag
	 *            The debug mode flag.
	 */
	public static void setDebugMode(boolean debugFlag) {
		// False silences both printLog and printLogTagged, whatever level or tag the call uses.
		isPrintLog = debugFlag;
	}

	/**
	 * Print log for debug purpose.
	 * 
	 * @param log
	 *            The log message.
	 */
	public static final void d(String TAG, String log) {

		// Goes through printLogTagged, which checks isPrintLog like printLog but uses TAG in place
		// of logTag.
		printLogTagged(TAG, 0, log);
	}

	/**
	 * Print log for error purpose.
	 * 
	 * @param log
	 *            The log message.
	 */
	public static final void e(String TAG, String log) {
		printLogTagged(TAG, 3, log);
	}

	/**
	 * Print log for info purpose.
	 * 
	 * @param log
	 *            The log messge.
	 */
	public static final void i(String TAG, String log) {
		printLogTagged(TAG, 1, log);
	}

	/**
	 * Print log for warning purpose.
	 * 
	 * @param log
	 *            The log message.
	 */
	public static final void w(String TAG, String log) {
		printLogTagged(TAG, 2, log);
	}

	/**
	 * Same as i(String, String) but with the shared logTag.
	 */
	public static final void i(String message) {
		printLog(1, message);
	}

	public static final void w(String message) {
		printLog(2, message);
	}

	/**
	 * Logs only t.toString() at error level, without the stack trace; t must not be null, since
	 * toString() is called on it directly.
	 */
	public static final void logE(Throwable t) {
		printLog(3, t.toString());
	}

	/**
	 * Same level mapping and isPrintLog gate as printLog, but with the caller's tag; levels
	 * outside 0 to 3 print nothing.
	 */
	public static void printLogTagged(String tag, int levelInt, String log) {
		if (!isPrintLog)
			return;

		if (levelInt == 0) {
			Log.d(tag, log);
		}

		if (levelInt == 1) {
			Log.i(tag, log);
		}

		if (levelInt == 2) {
			Log.w(tag, log);
		}

		if (levelInt == 3) {
			Log.e(tag, log);
		}
	}
}
