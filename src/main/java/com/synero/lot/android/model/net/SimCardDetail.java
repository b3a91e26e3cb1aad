/*
 * Describes one SIM card: string identifiers and status, long time fields, and a nested monthly
 * traffic summary, which in turn holds a list of per-plan traffic entries. All three classes
 * implement Serializable and keep their quantities as strings, so callers must parse them before
 * doing arithmetic. Instances are plain holders filled through setters. Every getter returns the
 * stored reference, so nested objects and lists are shared, not copied.
 */
package com.synero.lot.android.model.net;

import java.io.Serializable;
import java.util.List;

public class SimCardDetail implements Serializable {

    private String id;
    private String simid;
    private String msisdn;
    private String iccid;
    private String imei;
    private String imsi;
    private String setmeal;//当前使用套餐名 参考字段如"流量加油包-10G"
    /**
     * Kept as the raw status code string, and no check limits it to the M, E or B codes noted
     * beside it.
     */
    private String simStatus;//M - 可用 E-锁 B-销户庫存
    private String suspension_reason;
    /**
     * This and the other long time fields hold 0 until set, and this class fixes no unit for them.
     */
    private long last_status_change_date;//上一次状态变更日期
    private long active_time;//激活时间
    /**
     * Stored as a string, unlike the time fields, so any number in it must be parsed by the
     * caller.
     */
    private String cflow;//可用流量
    private long create_time;
    private long expire_time;//到期日期
    private long allot_time;//分配日期(激活日期)
    private String supplier;//供应商
    private String companyname;//公司名称
    /**
     * Null until setMonthFlowStatis is called. Serializing an instance also serializes this nested
     * object and its flowDetail list.
     */
    private MonthFlowStatisBean monthFlowStatis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSimid() {
        return simid;
    }

    public void setSimid(String simid) {
        this.simid = simid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(String setmeal) {
        this.setmeal = setmeal;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public String getSuspension_reason() {
        return suspension_reason;
    }

    public void setSuspension_reason(String suspension_reason) {
        this.suspension_reason = suspension_reason;
    }

    public long getLast_status_change_date() {
        return last_status_change_date;
    }

    public void setLast_status_change_date(long last_status_change_date) {
        this.last_status_change_date = last_status_change_date;
    }

    public long getActive_time() {
        return active_time;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }

    public String getCflow() {
        return cflow;
    }

    public void setCflow(String cflow) {
        this.cflow = cflow;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public long getAllot_time() {
        return allot_time;
    }

    public void setAllot_time(long allot_time) {
        this.allot_time = allot_time;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the nested object itself, so edits made through it change this SimCardDetail too.
     */
    public MonthFlowStatisBean getMonthFlowStatis() {
        return monthFlowStatis;
    }

    public void setMonthFlowStatis(MonthFlowStatisBean monthFlowStatis) {
        this.monthFlowStatis = monthFlowStatis;
    }

    /**
     * Monthly traffic for one card in four groups of used, total and surplus: overall, tariff,
     * month packet and settle packet. In the sample values noted on the fields, used plus surplus
     * equals total, for example 285486.69 + 763089.31 = 1048576.00. Nothing here computes or
     * enforces that.
     */
    public static class MonthFlowStatisBean implements Serializable {
        private String iccid;
        private String month;
        /**
         * Numbers arrive as decimal strings like the samples beside each field. Comparing two of
         * them as strings orders them by characters, not by value, so "9.00" sorts after "10.00".
         */
        private String totalused;//总共使用流量 "285486.69"
        private String total;//总共流量 "1048576.000"
        private String surplusflow;//可用流量 MB "763089.31"
        private String tariffUsed;//套餐流量已经用套餐名 "285486.69"
        private String tariffTotal;//套餐流量 "1048576.000"
        private String tariffSurplus;//套餐可用流量 "763089.31"
        private String monthPacketUsed;//月流量使用值 "285486.69"
        private String monthPacketTotal;//月流量 "1048576.000"
        private String monthPacketSurplus;//月流量剩余 "763089.31"
        /**
         * The groups are independent: each setter changes only its own field and never updates the
         * matching used, total or surplus value.
         */
        private String settlePacketUsed;//结算流量已经用 "0.00"
        private String settlePacketTotal;//结算流量 "0.00"
        private String settlePacketSurplus;//结算流量剩余 "0.00"
        /**
         * Null until set. Java serialization can write it only if the List implementation supplied
         * is itself Serializable, as ArrayList is.
         */
        private List<FlowDetailBean> flowDetail;

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalused() {
            return totalused;
        }

        public void setTotalused(String totalused) {
            this.totalused = totalused;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSurplusflow() {
            return surplusflow;
        }

        public void setSurplusflow(String surplusflow) {
            this.surplusflow = surplusflow;
        }

        public String getTariffUsed() {
            return tariffUsed;
        }

        public void setTariffUsed(String tariffUsed) {
            this.tariffUsed = tariffUsed;
        }

        public String getTariffTotal() {
            return tariffTotal;
        }

        public void setTariffTotal(String tariffTotal) {
            this.tariffTotal = tariffTotal;
        }

        public String getTariffSurplus() {
            return tariffSurplus;
        }

        public void setTariffSurplus(String tariffSurplus) {
            this.tariffSurplus = tariffSurplus;
        }

        public String getMonthPacketUsed() {
            return monthPacketUsed;
        }

        /**
         * The parameter names in these setters differ from their fields, but each setter still
         * assigns the field that its getter returns.
         */
        public void setMonthPacketUsed(String monthPacketused) {
            this.monthPacketUsed = monthPacketused;
        }

        public String getMonthPacketTotal() {
            return monthPacketTotal;
        }

        public void setMonthPacketTotal(String monthPacket) {
            this.monthPacketTotal = monthPacket;
        }

        public String getMonthPacketSurplus() {
            return monthPacketSurplus;
        }

        public void setMonthPacketSurplus(String monthPacketsurplus) {
            this.monthPacketSurplus = monthPacketsurplus;
        }

        public String getSettlePacketUsed() {
            return settlePacketUsed;
        }

        public void setSettlePacketUsed(String settlePacketused) {
            this.settlePacketUsed = settlePacketused;
        }

        public String getSettlePacketTotal() {
            return settlePacketTotal;
        }

        public void setSettlePacketTotal(String settlePacket) {
            this.settlePacketTotal = settlePacket;
        }

        public String getSettlePacketSurplus() {
            return settlePacketSurplus;
        }

        public void setSettlePacketSurplus(String settlePacketsurplus) {
            this.settlePacketSurplus = settlePacketsurplus;
        }

        /**
         * Returns the stored list, not a copy, so adding entries through it changes this bean.
         */
        public List<FlowDetailBean> getFlowDetail() {
            return flowDetail;
        }

        public void setFlowDetail(List<FlowDetailBean> flowDetail) {
            this.flowDetail = flowDetail;
        }

        /**
         * One traffic entry inside the monthly summary, with a type, a plan name and two
         * remaining-traffic strings. All four fields stay null until their setters run.
         */
        public static class FlowDetailBean implements Serializable {
            /**
             * A free-form string. The comment names plan, settlement and monthly payment as its
             * kinds, but no check restricts it to them.
             */
            private String type;//套餐/结算/月付
            private String name;//套餐名
            /**
             * Kept apart from residueFlow: both are strings, and neither is derived from the other
             * here.
             */
            private String availableFlow;//剩余套餐流量
            private String residueFlow;//可用流量

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String names) {
                this.name = names;
            }

            public String getAvailableFlow() {
                return availableFlow;
            }

            public void setAvailableFlow(String availableFlows) {
                this.availableFlow = availableFlows;
            }

            public String getResidueFlow() {
                return residueFlow;
            }

            public void setResidueFlow(String residueFlows) {
                this.residueFlow = residueFlows;
            }
        }
    }

}
