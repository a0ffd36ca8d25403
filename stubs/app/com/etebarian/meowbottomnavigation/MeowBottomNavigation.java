// Stand-in for the MeowBottomNavigation library's bottom bar: a row of icons, one shown at a time.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {
    private final List<Model> items = new ArrayList<>();
    private int shownId = -1;
    private ClickListener clickListener;
    private ShowListener showListener;
    private ReselectListener reselectListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item showing its icon. */
    public void add(final Model item) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.icon);
        icon.setAlpha(0.5f);
        icon.setOnClickListener(v -> {
            if (item.id == shownId) {
                if (reselectListener != null) {
                    reselectListener.onReselectItem(item);
                }
            } else {
                select(item);
                if (clickListener != null) {
                    clickListener.onClickItem(item);
                }
                if (showListener != null) {
                    showListener.onShowItem(item);
                }
            }
        });
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(0, height, 1));
        items.add(item);
    }

    /** Shows the item with this id and tells the show listener. */
    public void show(int id, boolean enableAnimation) {
        // The enableAnimation argument is ignored here, while the library animates the bar's curve
        // to the item when it is true.
        for (Model item : items) {
            if (item.id == id) {
                select(item);
                if (showListener != null) {
                    showListener.onShowItem(item);
                }
            }
        }
    }

    private void select(Model item) {
        shownId = item.id;
        for (int i = 0; i < items.size(); i++) {
            boolean shown = items.get(i).id == shownId;
            getChildAt(i).setSelected(shown);
            getChildAt(i).setAlpha(shown ? 1f : 0.5f);
        }
    }

    public void setOnClickMenuListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void setOnReselectListener(ReselectListener listener) {
        reselectListener = listener;
    }

    /** An item of the bar: its id and its icon. */
    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public interface ShowListener {
        void onShowItem(Model item);
    }

    public interface ReselectListener {
        void onReselectItem(Model item);
    }
}
