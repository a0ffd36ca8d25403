// Stand-in for the MeowBottomNavigation library's bottom bar: a row of icons, one shown at a time.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {
    private final List<e_2> items = new ArrayList<>();
    private int shownId = -1;
    private b_2 clickListener;
    private g_2 showListener;
    private f_2 reselectListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item showing its icon. */
    public void a(final e_2 item) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.b);
        icon.setAlpha(0.5f);
        icon.setOnClickListener(v -> {
            if (item.a == shownId) {
                if (reselectListener != null) {
                    reselectListener.a(item);
                }
            } else {
                show(item);
                if (clickListener != null) {
                    clickListener.a(item);
                }
                if (showListener != null) {
                    showListener.a(item);
                }
            }
        });
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(0, height, 1));
        items.add(item);
    }

    /** Shows the item with this id and tells the show listener. */
    public void c(int id, boolean animate) {
        for (e_2 item : items) {
            if (item.a == id) {
                show(item);
                if (showListener != null) {
                    showListener.a(item);
                }
            }
        }
    }

    private void show(e_2 item) {
        shownId = item.a;
        for (int i = 0; i < items.size(); i++) {
            boolean shown = items.get(i).a == shownId;
            getChildAt(i).setSelected(shown);
            getChildAt(i).setAlpha(shown ? 1f : 0.5f);
        }
    }

    public void setOnClickMenuListener(b_2 listener) {
        clickListener = listener;
    }

    public void setOnShowListener(g_2 listener) {
        showListener = listener;
    }

    public void setOnReselectListener(f_2 listener) {
        reselectListener = listener;
    }

    /** An item of the bar: its id and its icon. */
    public static class e_2 {
        public final int a;
        public final int b;

        public e_2(int id, int icon) {
            this.a = id;
            this.b = icon;
        }
    }

    /** Click listener. */
    public interface b_2 {
        void a(e_2 item);
    }

    /** Show listener. */
    public interface g_2 {
        void a(e_2 item);
    }

    /** Reselect listener. */
    public interface f_2 {
        void a(e_2 item);
    }
}
