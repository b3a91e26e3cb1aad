/*
 * Feeds a list of MenuData items to an AdapterView, drawing each as a row with a title and an
 * optional icon. Three menu types get a grey background and all others white, and items with icon
 * id 0 get centred text and a hidden icon. getMaxLength is separate from binding: it inflates one
 * spare row and measures every item in it to give the width that the widest icon-plus-title pair
 * needs, for the caller to size the menu.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.MenuType;
import com.synero.lot.android.model.bean.MenuData;

import java.util.List;

/**
 * 菜单适配器
 */
public class MenuAdapter extends BaseAdapter {

    /**
     * 数据集。
     */
    private final List<MenuData> menuDataList;
    /**
     * 上下文。
     */
    private final Context  context;

    /**
     * 构造方法
     * @param menuDataList 菜单数据集合
     * @param context 上下文
     */
    public MenuAdapter(List<MenuData> menuDataList, Context context){
        this.menuDataList = menuDataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return menuDataList != null ? menuDataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return menuDataList.get(i);
    }

    /**
     * 获得条目id。
     *
     * @param i 位置
     * @return 位置。
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflated with no parent, so the layout root's layout params are not applied; the holder
        // is cached as the tag so recycled rows skip the lookups.
        if (null == view) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_menu_item, null);
            holder.textView = view.findViewById(R.id.tv_menu_title);
            holder.imageView = view.findViewById(R.id.iv_menu_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MenuData menuData = menuDataList.get(position);
        // The background is set in both branches because rows are recycled and would otherwise
        // keep the colour of the item they last showed.
        if (menuData.getMenuType() == MenuType.WEIGHT_SERVICE_NEED_SELECT_BOTTLE || menuData.getMenuType() == MenuType.WEIGHT_SERVICE_NO_SELECT_BOTTLE || menuData.getMenuType() == MenuType.AFTER_SALE) {
            view.setBackgroundColor(context.getResources().getColor(R.color.color_C0C2C1));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Alignment and icon visibility are likewise set in both branches, for the same recycling
        // reason.
        if (menuData.getIconResId() == 0) {
            //无图标
            holder.textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            holder.imageView.setVisibility(View.GONE);
        } else {
            //有图标
            holder.textView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(menuData.getIconResId());
        }
        holder.textView.setText(menuData.getMenuName());
        return view;
    }

    /**
     * One inflated TextView and ImageView are reused for all items, each measured with measure(0,
     * 0), an unspecified spec, so they report their natural size. Example: two 24-wide icons with
     * titles 80 and 120 wide give max(104, 144) = 144. A null or empty list returns 0, and the
     * row's own padding is not added.
     */
    public int getMaxLength() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_menu_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_menu_icon);
        int menuWidth = 0;
        if (menuDataList != null && menuDataList.size() > 0) {
            for (MenuData menuData : menuDataList) {
                imageView.setImageResource(menuData.getIconResId());
                imageView.measure(0,0);
                textView.setText(menuData.getMenuName());
                textView.measure(0,0);
                int width = imageView.getMeasuredWidth()+textView.getMeasuredWidth();
                menuWidth = Math.max(menuWidth,width);
            }
        }
        return menuWidth;
    }

    /**
     * 菜单ViewHolder
     */
    private final static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
