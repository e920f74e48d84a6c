// Stand-in for the JPush SDK's CustomMessage (cn.jpush.android.api): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;
}
