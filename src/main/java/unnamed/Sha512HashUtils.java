/*
 * Computes a SHA-512 digest of a password given as chars or as a String and returns it as 128
 * lowercase hex characters; any failure is rethrown as a RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;

public class Sha512HashUtils {
	
	public static String encryptSHA512(char[] pwd){
		try {
			byte[] temp = new byte[pwd.length];
			for(int i=0;i<pwd.length;i++){
				// Keeps only the low 8 bits of each char, while the String overload encodes with
				// the platform default charset.
				temp[i] = (byte) pwd[i];
			}
			MessageDigest digest = MessageDigest.getInstance("SHA-512");
			digest.update(temp);
			StringBuffer result = new StringBuffer();
			for(byte b: digest.digest()){
				// Masking gives 0 to 255, and padding makes a one-digit result two wide, so 0x0A
				// becomes 0a.
				String hex = Integer.toHexString(0xFF & b);
				while(hex.length()<2){
					hex = "0"+hex;
				}
				result.append(hex.substring(hex.length()-2));
			}
			return result.toString();
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	public static String encryptSHA512(String pwd){
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-512");
			digest.update(pwd.getBytes());
			StringBuffer result = new StringBuffer();
			for(byte b: digest.digest()){
				String hex = Integer.toHexString(0xFF & b);
				while(hex.length()<2){
					hex = "0"+hex;
				}
				result.append(hex.substring(hex.length()-2));
			}
			return result.toString();
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

}
