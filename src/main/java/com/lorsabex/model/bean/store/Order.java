/*
 * Holds one store order as a mutable bean: its identifiers, payment and order state codes, money
 * amounts, order time, wallet payment data, line items, and delivery and invoice data. Each field
 * has a plain getter and setter with no checks or defaults, so every field stays null until it is
 * set. Because the class implements Serializable, the nested WXPay, OrderDetails, OrderReceive and
 * OrderReceipt values must be serializable too for a whole Order to be serialized.
 */
package com.lorsabex.model.bean.store;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
	/**
	 * Order identifier, held apart from payNo; nothing in this class links or checks the two.
	 */
	private String id;
	/**
	 * 订单号
	 */
	private String payNo;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 支付方式
	 */
	private Integer payWay;

	/**
	 * 支付状态
	 */
	private Integer payStatus;
	/**
	 * 订单类型
	 */
	private Integer type;
	/**
	 * 订单状态
	 */
	private Integer orderStatus;

	/**
	 * 支付描述
	 */
	private String payDesc;

	/**
	 * 订单总金额
	 */
	private Long totalMoney;

	/**
	 * 支付金额
	 */
	private Long payMoney;

	/**
	 * 下单时间
	 */
	private Long orderTime;

	/**
	 * 微信付款信息
	 */
	private WXPay wxPay;

	/**
	 * 阿里付款信息
	 */
	private String aliPay;

	/**
	 * 分类详情
	 */
	private List<OrderDetails> details;

    /** 收货信息 */
	private OrderReceive receive;

    /** 发票信息*/
    private OrderReceipt receipt;

	/**
	 * Wallet payment data comes back as an opaque String, unlike the structured WXPay value kept
	 * for the other wallet.
	 */
	public String getAliPay() {
		return aliPay;
	}

	/**
	 * Returns the held list itself, not a copy, so a caller that adds or removes items changes
	 * this order's details; null until setDetails runs.
	 */
	public List<OrderDetails> getDetails() {
		return details;
	}

	public String getId() {
		return id;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public Long getOrderTime() {
		return orderTime;
	}

	public String getPayDesc() {
		return payDesc;
	}

	/**
	 * Amounts are boxed Long values, so unboxing one that was never set throws a
	 * NullPointerException.
	 */
	public Long getPayMoney() {
		return payMoney;
	}

	public String getPayNo() {
		return payNo;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public Integer getPayWay() {
		return payWay;
	}

	public OrderReceipt getReceipt() {
		return receipt;
	}

	public OrderReceive getReceive() {
		return receive;
	}

	public Long getTotalMoney() {
		return totalMoney;
	}

	public Integer getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public WXPay getWxPay() {
		return wxPay;
	}

	public void setAliPay(String aliPay) {
		this.aliPay = aliPay;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes the caller makes to that list show
	 * through getDetails.
	 */
	public void setDetails(List<OrderDetails> details) {
		this.details = details;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTime(Long orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}

	public void setPayMoney(Long payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayWay(Integer payWay) {
		this.payWay = payWay;
	}

	public void setReceipt(OrderReceipt receipt) {
		this.receipt = receipt;
	}

	public void setReceive(OrderReceive receive) {
		this.receive = receive;
	}

	public void setTotalMoney(Long totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWxPay(WXPay wxPay) {
		this.wxPay = wxPay;
	}
}
