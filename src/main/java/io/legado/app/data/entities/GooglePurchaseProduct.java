/*
 * Mutable record for one purchase, with twenty-five fields that each have a getter and a setter,
 * plus a toString that prints them all. No value is checked or converted on the way in or out.
 * Every field is a boxed number or a String, so it starts as null and keeps exactly what the last
 * setter call passed. The class does not override equals or hashCode, so two instances with
 * identical fields are still distinct keys in a set or map.
 */
package io.legado.app.data.entities;

public class GooglePurchaseProduct {
    /**
     * Boxed Integer, like every numeric field here, so null means the value was never set and is
     * distinct from 0.
     */
    private Integer id;
    private Integer userId;
    private String userEmail;
    private String productName;//产品名称
    /**
     * Stored as a Double, so a decimal amount is held as a binary approximation: for example, 0.1
     * plus 0.2 gives 0.30000000000000004 unless the result is rounded for display.
     */
    private Double currency;//货币
    private String unit;//单位
    /**
     * This and the other state and type fields are raw Integer codes. The class gives the numbers
     * no meaning and accepts any value.
     */
    private Integer acknowledgementState;//确认状态
    private Integer consumptionState;//消耗状态
    private String developerPayload;//开发者有效负载
    private String kind;//种类
    private String obfuscatedExternalAccountId;//账户ID
    private String obfuscatedExternalProfileId;//用户ID
    private String orderId;//订单ID
    private String productId;//产品ID
    private Integer purchaseState;//购买状态
    /**
     * A count of milliseconds held as a boxed Long. Unboxing it into a long while it is still null
     * throws NullPointerException.
     */
    private Long purchaseTimeMillis;//购买时间
    private String purchaseToken;//购买令牌
    private Integer purchaseType;//购买类型
    /**
     * Nothing links this field to refundableQuantity below. Either one can be set to any Integer,
     * including a negative number or null.
     */
    private Integer quantity;//数量
    private Integer refundableQuantity;//可退款数
    private String regionCode;//地区
    /**
     * This field and the three timestamps below are kept as unparsed Strings, so whatever format
     * the source supplies is stored and printed unchanged.
     */
    private String endDate;//到期时间
    private String createdAt;//创建时间
    private String updatedAt;//更新时间
    private String deletedAt;//删除时间

    public Integer getAcknowledgementState() {
        return acknowledgementState;
    }

    public Integer getConsumptionState() {
        return consumptionState;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getCurrency() {
        return currency;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getObfuscatedExternalAccountId() {
        return obfuscatedExternalAccountId;
    }

    public String getObfuscatedExternalProfileId() {
        return obfuscatedExternalProfileId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getPurchaseState() {
        return purchaseState;
    }

    public Long getPurchaseTimeMillis() {
        return purchaseTimeMillis;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public Integer getPurchaseType() {
        return purchaseType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getRefundableQuantity() {
        return refundableQuantity;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Like every setter in the class, this one stores its argument as given, including null, with
     * no range or format check.
     */
    public void setAcknowledgementState(Integer acknowledgementState) {
        this.acknowledgementState = acknowledgementState;
    }

    public void setConsumptionState(Integer consumptionState) {
        this.consumptionState = consumptionState;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(Double currency) {
        this.currency = currency;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setObfuscatedExternalAccountId(String obfuscatedExternalAccountId) {
        this.obfuscatedExternalAccountId = obfuscatedExternalAccountId;
    }

    public void setObfuscatedExternalProfileId(String obfuscatedExternalProfileId) {
        this.obfuscatedExternalProfileId = obfuscatedExternalProfileId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseState(Integer purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTimeMillis(Long purchaseTimeMillis) {
        this.purchaseTimeMillis = purchaseTimeMillis;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseType(Integer purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRefundableQuantity(Integer refundableQuantity) {
        this.refundableQuantity = refundableQuantity;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in field declaration order. String fields are wrapped in single
        // quotes, except endDate and the three timestamps, which print bare, and unset values
        // print as null. For a new instance with only id 7 set, the output begins
        // GooglePurchaseProduct{id=7, userId=null, userEmail='null', and so on.
        return "GooglePurchaseProduct{" +
                "id=" + id +
                ", userId=" + userId +
                ", userEmail='" + userEmail + '\'' +
                ", productName='" + productName + '\'' +
                ", currency=" + currency +
                ", unit='" + unit + '\'' +
                ", acknowledgementState=" + acknowledgementState +
                ", consumptionState=" + consumptionState +
                ", developerPayload='" + developerPayload + '\'' +
                ", kind='" + kind + '\'' +
                ", obfuscatedExternalAccountId='" + obfuscatedExternalAccountId + '\'' +
                ", obfuscatedExternalProfileId='" + obfuscatedExternalProfileId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseState=" + purchaseState +
                ", purchaseTimeMillis=" + purchaseTimeMillis +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", purchaseType=" + purchaseType +
                ", quantity=" + quantity +
                ", refundableQuantity=" + refundableQuantity +
                ", regionCode='" + regionCode + '\'' +
                ", endDate=" + endDate +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", deletedAt=" + deletedAt +
                '}';
    }
}
