/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, encoding
 * the input with the platform's default charset.
 */
package com.brivadex.qm.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	/**MD5 加密*/
    public static final String MD5(String content) {
		try {
            MessageDigest md = MessageDigest.getInstance("MD5");		
            md.update(content.getBytes());
    		StringBuffer sb = new StringBuffer();
    		byte[] digest = md.digest();
    		for (int i = 0; i < digest.length; i++) {
    			int tempi = digest[i];
    			// Java bytes are signed, so the byte -1 becomes 255 here.
    			if (tempi < 0) {
    				tempi += 256;
    			}
    			// Values below 16 get a leading zero, e.g. 10 becomes "0a", keeping every byte two
    			// characters wide.
    			if (tempi < 16) {
    				sb.append("0");
    			}
    			sb.append(Integer.toHexString(tempi));
    		}
    		return sb.toString();
        }
	    catch (NoSuchAlgorithmException e) {

	    	e.printStackTrace();
	       // An empty string is what callers receive if the MD5 algorithm is unavailable.
	       return "";
		}
    }
}
