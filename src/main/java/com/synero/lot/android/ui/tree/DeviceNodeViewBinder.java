/*
 * Fills one device row of the device tree from the DeviceTree value held by a TreeNode. bindView
 * indents the row by tree level and writes the name, network type and device number. It then picks
 * a single or multi-reading remain display and sets the fault text, online state and low-remain
 * marker. For 2G and 4G devices it also fills the SIM flow and card rows, and it finishes by
 * loading the icon with Glide. handlerSingleRemain colors readings below 10 red, and so does
 * maskAbnormalRemain, which handlerMultiRemain feeds with character offsets into the text it
 * builds. startRefresh and stopRefresh each undo the other's enabled and visibility changes.
 */
package com.synero.lot.android.ui.tree;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synero.lot.android.R;
import com.synero.lot.android.model.bean.MaskAbnormal;
import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;
import com.synero.lot.android.ui.defineview.treeview.base.BaseNodeViewBinder;
import com.synero.lot.android.utils.CardStatusMap;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表展开树
 */
public class DeviceNodeViewBinder extends BaseNodeViewBinder {

    private final ImageView imageView;
    private final TextView tvDeviceName;
    private final TextView tvNetType;
    private final TextView tvDeviceMac;
    private final TextView tvOnline;
    private final TextView tvOilMargin;
    private final TextView tvFault;
    private final ProgressBar pbLoading;
    /**
     * tvLeft shows remaining flow and tvCard the SIM card state; both are made visible only for 2G
     * or 4G devices.
     */
    private TextView tvLeft;
    private TextView tvCard;
    private TextView lowRemainWarn;

    public DeviceNodeViewBinder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_device_icon);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvNetType = itemView.findViewById(R.id.tv_net_type);
        tvDeviceMac = itemView.findViewById(R.id.tv_device_mac);
        tvOnline = itemView.findViewById(R.id.tv_online);
        tvOilMargin = itemView.findViewById(R.id.tvOilMargin);
        tvFault = itemView.findViewById(R.id.tvFault);
        pbLoading = itemView.findViewById(R.id.pbLoading);
        tvLeft = itemView.findViewById(R.id.tvLeft);
        tvCard = itemView.findViewById(R.id.tv_card);
        lowRemainWarn = itemView.findViewById(R.id.lowRemainWarn);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // A null node or null value returns before any view is touched, so the row keeps whatever
        // it showed before.
        if (treeNode == null) {
            return;
        }
        if (treeNode.getValue() == null) {
            return;
        }
        if (treeNode.getValue() instanceof DeviceTree) {
            DeviceTree value = (DeviceTree) treeNode.getValue();
            // Indents 50 px per tree level, so a device at level 2 starts 100 px from the left
            // edge.
            itemView.setPadding(value.getLevels() * 50, 0, 0, 0);
            tvDeviceName.setText(value.getText());
            tvNetType.setText(value.getNetType());
            tvDeviceMac.setText(Utils.getApplication().getString(R.string.mac, value.getDeviceNo()));

            // An empty otherRemainOil means one reading taken from remainOil; otherwise the
            // comma-separated list is shown as several readings.
            if (StringUtils.isEmpty(value.getOtherRemainOil())) {
                handlerSingleRemain(value.getRemainOil(), value.getHasWeight(), tvOilMargin, value.getOjiShowType());
            } else {
                handlerMultiRemain(value.getOtherRemainOil(), tvOilMargin);
            }

            // The fault row is shown only when isError is 1 and the error code maps to a known
            // message; an unknown or empty code hides it.
            if (value.getIsError() == 1) {
                String faultMsg = getFaultMsg(value.getErrorMsg());
                if (!TextUtils.isEmpty(faultMsg)) {
                    tvFault.setText(faultMsg);
                    tvFault.setVisibility(View.VISIBLE);
                } else {
                    tvFault.setVisibility(View.GONE);
                }
            } else {
                tvFault.setVisibility(View.GONE);
            }

            // Only statuses 0 and 1 set a label; any other value leaves the text the view already
            // holds.
            if (value.getOnlineStatus() == 0) {
                tvOnline.setText(Utils.getApplication().getString(R.string.offline));
            } else if (value.getOnlineStatus() == 1) {
                tvOnline.setText(Utils.getApplication().getString(R.string.online));
            }

            // 低余量高亮提醒
            if (value.getLowRemainOij() != null && value.getLowRemainOij() == 1) {
                // Reached only when lowRemainOij is non-null and equal to 1; null, 0 or any other
                // value hides the marker, and the null check must come first because comparing a
                // null Integer unboxes it.
                lowRemainWarn.setVisibility(View.VISIBLE);
            } else {
                lowRemainWarn.setVisibility(View.GONE);
            }

            String netType = value.getNetType();
            // Flow and card rows appear only for the exact strings "2G" and "4G"; a null or any
            // other net type hides both.
            if ("2G".equals(netType) || "4G".equals(netType)) {
                tvLeft.setVisibility(View.VISIBLE);
                tvCard.setVisibility(View.VISIBLE);
                String cardStatus = value.getSimStatus();
                // Whenever the mapped text comes back empty from filterEmptyStr, "--" is shown in
                // its place.
                String cardStatusTxt = MyUtils.filterEmptyStr(CardStatusMap.getMap().get(cardStatus));
                if (TextUtils.isEmpty(cardStatusTxt)) {
                    cardStatusTxt = "--";
                }
                String surplusflow = MyUtils.filterEmptySPStr(value.getSurplusflow());
                String flowStatus = Utils.getApplication().getString(R.string.flow_cardstatuso, surplusflow);
                tvLeft.setText(flowStatus);
                String cardStatuso = Utils.getApplication().getString(R.string.card_stuatso, cardStatusTxt);
                // Any status other than "ACTIVATED", including null, gets its status text colored
                // red.
                if (!"ACTIVATED".equals(cardStatus)) {
                    int lens = cardStatuso.length();
                    // The red span covers the last cardStatusTxt.length() characters of the
                    // formatted text, which is the status only while card_stuatso ends with its
                    // placeholder; for a 10-character result and "--" the span runs from 8 to 10.
                    int startIndex = lens - cardStatusTxt.length();
                    SpannableString str = MyUtils.getSpannableStringBuilder(cardStatuso, Utils.getApplication().getResources().getColor(R.color.holo_red_dark), startIndex, lens);
                    tvCard.setText(str);
                } else {
                    tvCard.setText(cardStatuso);
                }
            } else {
                tvLeft.setVisibility(View.GONE);
                tvCard.setVisibility(View.GONE);
            }

            // 设置图标URL
            Glide.with(itemView)
                    .load(value.getFileUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.nd_500).error(R.mipmap.nd_500)) // 设置加载占位符和错误图标
                    .into(imageView);
        }
    }

    /**
     * 设置剩余油量
     * @param remain
     * @param tvOilMargin
     */
    private void handlerSingleRemain(int remain, int hasWeight, TextView tvOilMargin, Integer ojiShowType) {
        // The row is hidden only when hasWeight and ojiShowType are both 0; ojiShowType is unboxed
        // here, so it must not be null.
        if (hasWeight == 0 && ojiShowType == 0) {
            tvOilMargin.setVisibility(View.GONE);
        } else {
            tvOilMargin.setVisibility(View.VISIBLE);
            // Readings below 10 turn red, so 9 is red and 10 uses the normal color.
            if (remain < 10) {
                tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.holo_red_dark));
            } else {
                tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.colorWorkTimeContent));
            }
            // ojiShowType 1 shows the reading as a percentage and any other value as grams, e.g.
            // 35 follows the margin text as 35% or 35g.
            if (ojiShowType == 1) {
                String tagW = StringUtils.concatStrings(Utils.getApplication().getString(R.string.margin), remain, "%");
                tvOilMargin.setText(tagW);
            } else {
                String tagW = StringUtils.concatStrings(Utils.getApplication().getString(R.string.margin), remain, "g");
                tvOilMargin.setText(tagW);
            }
        }
    }

    /**
     * 设置剩余油量
     * @param otherRemainOil
     * @param tvOilMargin
     */
    private void handlerMultiRemain(String otherRemainOil, TextView tvOilMargin) {
        // pre starts past the margin label and the space after it, which is the offset where the
        // first reading begins in orgin.
        int[] remainOil = StringUtils.str2Int(otherRemainOil, ",");
        int pre = Utils.getApplication().getString(R.string.margin).length() + 1;
        // gap is the length of the " / " separator, so pre lands on the next reading only while
        // int2Str puts exactly that separator between values.
        int gap = 3;
        String tag = StringUtils.int2Str(remainOil, " / ");
        String orgin = StringUtils.concatStrings(Utils.getApplication().getString(R.string.margin), " ", tag);
        tvOilMargin.setVisibility(View.VISIBLE);
        maskAbnormalRemain(remainOil, pre, orgin, gap, tvOilMargin);
    }

    /**
     * 根据数组构建遮罩后的字符串
     * @param remainOil
     * @param tvOilMargin
     */
    private void maskAbnormalRemain(int[] remainOil, int pre, String orgin, int gap, TextView tvOilMargin) {
        // Collects a start/end range for each reading below 10 and steps pre past each reading
        // plus gap. With a 4-character label, pre is 5 for readings 25, 8, 40: 25 moves pre to 10,
        // 8 is marked 10 to 11 and moves pre to 14, 40 is not marked, so only "8" turns red.
        List<MaskAbnormal> maskAbnormals = new ArrayList<>();
        for (int item : remainOil) {
            if (item < 10) {
                MaskAbnormal maskAbnormal = new MaskAbnormal(pre, pre + String.valueOf(item).length());
                maskAbnormals.add(maskAbnormal);
            }
            pre = pre + String.valueOf(item).length() + gap;
        }
        // No low readings, including an empty array, gives the normal color; all low colors the
        // whole text red; a mix colors only the marked ranges through a span.
        if (maskAbnormals.size() == 0) {
            tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.colorWorkTimeContent));
            tvOilMargin.setText(orgin);
        } else if (maskAbnormals.size() == remainOil.length) {
            tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.holo_red_dark));
            tvOilMargin.setText(orgin);
        } else {
            SpannableString spanString = StringUtils.setTextColor(orgin, Utils.getApplication().getResources().getColor(R.color.holo_red_dark), maskAbnormals);
            tvOilMargin.setText(spanString);
        }
    }

    /**
     * start refresh
     */
    public void startRefresh() {
        // Disables the row and replaces the online label with the spinner; stopRefresh reverses
        // all three changes.
        itemView.setEnabled(false);
        tvOnline.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    /**
     * stop refresh
     */
    public void stopRefresh() {
        // tvOnline is made visible again whether or not bindView gave it a label.
        itemView.setEnabled(true);
        tvOnline.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public int getToggleTriggerViewId() {
        // Reports iv_bianji to the base binder as this row's toggle trigger view.
        return R.id.iv_bianji;
    }

    private String getFaultMsg(String code) {
        // A null or empty code gives "", which bindView treats as no fault to show.
        if (TextUtils.isEmpty(code))
            return "";

        switch (code) {
            case "01":
                return Utils.getApplication().getString(R.string.fault_code_01);
            case "02":
                return Utils.getApplication().getString(R.string.fault_code_02);
            case "03":
                return Utils.getApplication().getString(R.string.fault_code_03);
            default:
                return "";
        }
    }
}
