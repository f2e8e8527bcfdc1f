// Stand-in for com.ms.banner.holder.BannerViewHolder (the ms banner library), which no reachable
// registry serves: makes and binds the view of one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    /** Makes the view of one page; Banner calls onBind for that page right after. */
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
