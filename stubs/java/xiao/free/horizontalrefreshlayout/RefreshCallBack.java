/*
 * Stand-in for HorizontalRefreshLayout's RefreshCallBack (xiao.free.horizontalrefreshlayout, not
 * served): told when the user pulls the content past its left or right edge.
 */
package xiao.free.horizontalrefreshlayout;

public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
