/*
 * Stand-in for HorizontalRefreshLayout's header contract (xiao.free.horizontalrefreshlayout, not
 * served): a header gives the view shown at an edge while refreshing.
 */
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {
    /** The view placed at the edge; parent is the refresh layout. */
    View getView(ViewGroup parent);

    /** Called when a refresh starts at this header's edge. */
    default void onRefreshing(View header) {
    }
}
