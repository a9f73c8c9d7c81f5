/*
 * Sorts goods into one of four display categories and computes prices and commissions for
 * customized goods. The category depends on the member state App holds when the call is made, on a
 * difference flag, on a preferential flag and, in some overloads, on whether an end time lies in
 * the future. Money inputs are divided by 100 before the arithmetic and rounded half-up to two
 * decimals where noted.
 */
package com.pritelin.easyshop.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pritelin.easyshop.App;

import java.math.BigDecimal;

public class SkuUtil {

    /**
     * Return codes of judgeGoodsType. Member-only goods map to 1 or 2 depending on whether the
     * current user is a member.
     */
    public static final int MEMBER_GOODS_MEMBER_USERS = 1;//会员用户的商品
    public static final int MEMBER_GOODS_NORMAL_USERS = 2;//非会员用户显示会员商品
    public static final int SPECIAL_OFFER_GOODS = 3;
    public static final int NORMAL_GOODS = 4;//普通商品或者非会员用户的普通商品显示


    /**
     * difference 1 gives 1 for members and 2 otherwise. For difference null or 0, the result is 3
     * when preferentialFlag is 1, endTime is non-empty and calculationTimeDifference(endTime) is
     * positive, and 4 otherwise. Any other difference value, such as 2, falls through to 4.
     * Example: a member, difference 0, flag 1 and an end time still ahead gives 3. The member and
     * non-member branches differ only for difference 1.
     */
    public static int judgeGoodsType(Integer difference, Integer preferentialFlag, String endTime) {
        if (App.getApp().isMember()) {
            if (difference == null) {
                if (preferentialFlag != null && preferentialFlag == 1 && !TextUtils.isEmpty(endTime)) {
                    long time = DateTimeUtil.calculationTimeDifference(endTime);
                    if (time > 0) {
                        return SPECIAL_OFFER_GOODS;
                    }
                }
            } else if (difference == 1) {  // 会员用户的商品
                return MEMBER_GOODS_MEMBER_USERS;
            } else if (difference == 0) {  // 不是会员商品
                if (preferentialFlag != null && preferentialFlag == 1 && !TextUtils.isEmpty(endTime)) {
                    long time = DateTimeUtil.calculationTimeDifference(endTime);
                    if (time > 0) {
                        return SPECIAL_OFFER_GOODS;
                    }
                }
            }
        } else {
            if (difference == null) {
                if (preferentialFlag != null && preferentialFlag == 1 && !TextUtils.isEmpty(endTime)) {
                    long time = DateTimeUtil.calculationTimeDifference(endTime);
                    if (time > 0) {
                        return SPECIAL_OFFER_GOODS;
                    }
                }
            } else if (difference == 1) {
                return MEMBER_GOODS_NORMAL_USERS;
            } else if (difference == 0) {
                if (preferentialFlag != null && preferentialFlag == 1 && !TextUtils.isEmpty(endTime)) {
                    long time = DateTimeUtil.calculationTimeDifference(endTime);
                    if (time > 0) {
                        return SPECIAL_OFFER_GOODS;
                    }
                }
            }
        }
        return NORMAL_GOODS;
    }

    /**
     * Same decision as the overload above but with no end-time check: flag 1 alone makes goods a
     * special offer.
     */
    public static int judgeGoodsType(Integer difference, Integer preferentialFlag) {
        if (App.getApp().isMember()) {
            if (difference == null) {
                if (preferentialFlag != null && preferentialFlag == 1 ) {
                    return SPECIAL_OFFER_GOODS;
                }
            } else if (difference == 1) {  // 会员用户的商品
                return MEMBER_GOODS_MEMBER_USERS;
            } else if (difference == 0) {  // 不是会员商品
                if (preferentialFlag != null && preferentialFlag == 1 ) {
                    return SPECIAL_OFFER_GOODS;
                }
            }
        } else {
            if (difference == null) {
                if (preferentialFlag != null && preferentialFlag == 1 ) {
                    return SPECIAL_OFFER_GOODS;
                }
            } else if (difference == 1) {
                return MEMBER_GOODS_NORMAL_USERS;
            } else if (difference == 0) {
                if (preferentialFlag != null && preferentialFlag == 1 ) {
                    return SPECIAL_OFFER_GOODS;
                }
            }
        }
        return NORMAL_GOODS;
    }


    /**
     * Uses the same time test as judgeGoodsType. A null flag, a flag other than 1, or an empty
     * endTime gives false without computing any time difference.
     */
    public static boolean isDiscountGoods(Integer preferentialFlag, String endTime) {
        if (preferentialFlag != null && preferentialFlag == 1 && !TextUtils.isEmpty(endTime)) {
            long time = DateTimeUtil.calculationTimeDifference(endTime);
            return (time > 0);
        }
        return false;
    }

    /**
     * Only the value 1 counts as a discount; 0, 2 and negative values give false.
     */
    public static boolean isDiscountGoods(int isdiscounts){
        if (isdiscounts == 1){
            return true;
        }
        return false;
    }

    /**
     * 计算定制商品价格
     * p=origin+R-√(R^2-n^2)
     *
     * @param totalTime     R
     * @param originalPrice p
     * @param realPrice     秒杀价格或者原价-----------单位分
     * @param num           数量上限
     * @param num2          购买数量
     * @return 计算后的单价
     */
    public static double calculatePrice(double totalTime, int num, int num2, double originalPrice, double memPrice, double realPrice) {
        double consumption = 0;

        // A positive member price replaces the original price as the base for the cases below.
        if (memPrice > 0) {
            originalPrice = memPrice;
        }

        // One unit costs realPrice/100 and ignores the other inputs. At or above the limit num,
        // the price is base/100. In between it is base/100 + R - sqrt(R² - a²) with a = num -
        // num2. Example: R=10, num=10, num2=4, base 5000 gives a=6, sqrt(100-36)=8 and
        // 50+10-8=52.00. Only this middle case is rounded. If a exceeds R, sqrt returns NaN and
        // new BigDecimal(NaN) throws NumberFormatException.
        if (num2 == 1) {
            consumption = realPrice / 100;
        } else if (num2 >= num) {
            consumption = originalPrice / 100;
        } else {
            double a = num - num2;
            consumption = originalPrice / 100 + totalTime - Math.sqrt(totalTime * totalTime - a * a);
            BigDecimal b = new BigDecimal(consumption);
            consumption = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return consumption;
    }

    public static double RoundHalfUp(double consumption) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that,
        // rounds to 2.67 rather than 2.68.
        BigDecimal b = new BigDecimal(consumption);
        consumption = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return consumption;
    }


    /**
     * 计算定制商品佣金
     * 佣金=单价/100*(返佣比例/100)
     */
    public static double calculateCommission(double price, double privodedscale) {
        // Both inputs are scaled by 1/100. Example: price 12345 and scale 10 give 123.45 × 0.1 =
        // 12.345. The log line shows the rounded 12.35, but the returned value is the unrounded
        // product.
        double price1 = price / 100;
        double privodedscale1 = privodedscale / 100;
        Log.e("SkuUtil", "" + RoundHalfUp(price1 * privodedscale1));
        return mul(price1, privodedscale1);
    }

    /**
     * 提供准确的乘法运算。
     * 返回两个参数的数学积
     *
     * @param v1 被乘数
     * @param v2 乘数
     */
    public static double mul(double v1, double v2) {
        // Double.toString keeps the short decimal form, so 0.1 multiplies as exactly 0.1 instead
        // of its binary expansion; the product is converted back to double at the end.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

}
