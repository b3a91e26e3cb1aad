/*
 * Fills a device row of the SIM-card tree from a TreeNode's DeviceTree value: indent by level,
 * device name, network type, device number, SIM card state and ICCID. The card state text comes
 * from CardStatusMap and is colored light red for every status except "ACTIVATED". An empty state
 * text or ICCID is shown as "--". SimCardDeviceTreeViewFactory creates this binder for view type 1
 * over layout_device_item_simcard.
 */
package com.synero.lot.android.ui.tree;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
public class SimCardDeviceNodeViewBinder extends BaseNodeViewBinder {

    private final TextView tvDeviceName;
    private final TextView tvNetType;
    private final TextView tvDeviceMac;
    /**
     * card_status shows the mapped SIM state text alone, while tv_iccd shows the ICCID inside the
     * sim_iccid format string.
     */
    private final TextView card_status;
    private final TextView tv_iccd;
    private final TextView tv_fault;
    private final ProgressBar pbLoading;

    public SimCardDeviceNodeViewBinder(View itemView) {
        super(itemView);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvNetType = itemView.findViewById(R.id.tv_net_type);
        tvDeviceMac = itemView.findViewById(R.id.tv_device_mac);
        tv_fault = itemView.findViewById(R.id.tvFault);
        pbLoading = itemView.findViewById(R.id.pbLoading);
        card_status = itemView.findViewById(R.id.card_status);
        tv_iccd = itemView.findViewById(R.id.tv_iccd);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        // A null node or null value returns before any view is set, so the row keeps its previous
        // content.
        if (treeNode == null) {
            return;
        }
        if (treeNode.getValue() == null) {
            return;
        }
        if (treeNode.getValue() instanceof DeviceTree) {
            DeviceTree value = (DeviceTree) treeNode.getValue();
            // Indents 50 px per tree level, so a level-3 device starts 150 px in.
            itemView.setPadding(value.getLevels() * 50, 0, 0, 0);
            tvDeviceName.setText(value.getText());
            tvNetType.setText(value.getNetType());
            tvDeviceMac.setText(Utils.getApplication().getString(R.string.mac, value.getDeviceNo()));
            //卡状态
            String cardStatus = value.getSimStatus();
            // Whenever the text returned by filterEmptyStr is empty, "--" is shown instead.
            String cardStatusTxt = MyUtils.filterEmptyStr(CardStatusMap.getMap().get(cardStatus));
            if (TextUtils.isEmpty(cardStatusTxt)) {
                cardStatusTxt = "--";
            }
            // A null status also counts as not activated and turns red; both branches set the
            // color explicitly, so the color never depends on what the view held before.
            if (!"ACTIVATED".equals(cardStatus)) {
                card_status.setTextColor(Utils.getApplication().getResources().getColor(R.color.color_light_red));
                card_status.setText(cardStatusTxt);
            } else {
                card_status.setTextColor(Utils.getApplication().getResources().getColor(R.color.colorWorkTimeContent));
                card_status.setText(cardStatusTxt);
            }
            //sim卡号
            String iccid = MyUtils.filterEmptyStr(value.getIccid());
            // Same "--" fallback as the card status, used when the filtered ICCID is empty.
            if (TextUtils.isEmpty(iccid)) {
                iccid = "--";
            }
            // The ICCID, or "--", is passed as the argument of the sim_iccid format string.
            tv_iccd.setText(Utils.getApplication().getString(R.string.sim_iccid, iccid));
        }
    }

    /**
     * 设置剩余油量
     * @param remain
     * @param tvOilMargin
     */
    private void handlerSingleRemain(int remain, TextView tvOilMargin) {
        if (remain < 10) {
            tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.holo_red_dark));
        } else {
            tvOilMargin.setTextColor(Utils.getApplication().getResources().getColor(R.color.colorWorkTimeContent));
        }
        String tag = StringUtils.concatStrings(Utils.getApplication().getString(R.string.margin), remain);
        tvOilMargin.setText(tag);
    }

    /**
     * 设置剩余油量
     * @param otherRemainOil
     * @param tvOilMargin
     */
    private void handlerMultiRemain(String otherRemainOil, TextView tvOilMargin) {
        int[] remainOil = StringUtils.str2Int(otherRemainOil, ",");
        int pre = Utils.getApplication().getString(R.string.margin).length() + 1;
        int gap = 3;
        String tag = StringUtils.int2Str(remainOil, " / ");
        String orgin = StringUtils.concatStrings(Utils.getApplication().getString(R.string.margin), " ", tag);
        maskAbnormalRemain(remainOil, pre, orgin, gap, tvOilMargin);
    }

    /**
     * 根据数组构建遮罩后的字符串
     * @param remainOil
     * @param tvOilMargin
     */
    private void maskAbnormalRemain(int[] remainOil, int pre, String orgin, int gap, TextView tvOilMargin) {
        List<MaskAbnormal> maskAbnormals = new ArrayList<>();
        for (int item : remainOil) {
            if (item < 10) {
                MaskAbnormal maskAbnormal = new MaskAbnormal(pre, pre + String.valueOf(item).length());
                maskAbnormals.add(maskAbnormal);
            }
            pre = pre + String.valueOf(item).length() + gap;
        }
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

    private String getFaultMsg(String code) {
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
