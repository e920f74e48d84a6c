// Stand-in for Luban's filter (top.zibin.luban.CompressionPredicate): true means "compress this path".
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
