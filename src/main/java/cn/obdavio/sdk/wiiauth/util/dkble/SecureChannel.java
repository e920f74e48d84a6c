package cn.obdavio.sdk.wiiauth.util.dkble;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import cn.obdavio.sdk.wiiauth.util.Logger;

/**
 * One session with the ID card decode server, whose address ("host:port") comes from the setting (system property)
 * "wiiauth.decodeServer". Messages go both ways as a 2-byte big-endian length and the bytes. Every call answers
 * null when the server cannot be reached or the session broke; the session is opened on first use.
 */
public class SecureChannel {
    private static final int TIMEOUT = 10000;
    private Socket socket;

    private boolean open() {
        if (socket != null) {
            return true;
        }
        String address = System.getProperty("wiiauth.decodeServer", "");
        int colon = address.lastIndexOf(':');
        if (colon <= 0) {
            return false;
        }
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), TIMEOUT);
            s.setSoTimeout(TIMEOUT);
            socket = s;
            return true;
        } catch (IOException | NumberFormatException e) {
            Logger.error("decode server unreachable", e);
            return false;
        }
    }

    private byte[] roundTrip(byte[] packet) {
        if (packet == null || !open()) {
            return null;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(packet);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] answer = new byte[in.readUnsignedShort()];
            in.readFully(answer);
            return answer;
        } catch (IOException e) {
            Logger.error("decode session broke", e);
            close();
            return null;
        }
    }

    /**
     * Sends card data to the server and returns its next message.
     */
    public byte[] exchange(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] packet = new byte[data.length + 2];
        packet[0] = (byte) (data.length >> 8);
        packet[1] = (byte) data.length;
        System.arraycopy(data, 0, packet, 2, data.length);
        return roundTrip(packet);
    }

    public byte[] send(byte[] data) {
        return exchange(data);
    }

    /**
     * Asks for the card photo with a request already framed by ApduPacker; answers the decoded image bytes.
     */
    public byte[] requestImage(byte[] packedRequest) {
        return roundTrip(packedRequest);
    }

    public byte[] fetchPhoto(byte[] packedRequest) {
        return requestImage(packedRequest);
    }

    public void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
