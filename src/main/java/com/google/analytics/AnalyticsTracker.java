/*
 * Singleton that turns JSON requests into Google Analytics screen-view, event and enhanced
 * e-commerce hits, with some checkout data also sent to the Gridsum tracker. The JSONArray entry
 * points read a JSON object from the "requestData" string of the first array element. For
 * e-commerce requests they dispatch on its "type" to the show, purchase, detail or refund
 * builders. Each builder gets a Product from getProduct, attaches it to a ScreenViewBuilder, sets
 * the screen name on the one shared Tracker and sends the hit. JSON errors are printed and
 * swallowed, so a bad request either sends nothing or sends a partly filled hit.
 */
package com.google.analytics;

import android.content.Context;

import cn.com.rensatix.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.gridsum.tracker.GridsumOrder;
import com.gridsum.tracker.GridsumProduct;
import com.gridsum.tracker.GridsumWebDissector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

	private String trackerId = "UA-74961214-1";

	private Tracker mGaTracker;
	private GoogleAnalytics mGaInstance;
	
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile AnalyticsTracker mInstance;

	public static final String ANDROID_PRODUCT_BRAND = "android";
	public static final String PRODUCT_REFUND = "refund";
	public static final String PRODUCT_DETAIL = "detail";
	public static final String PRODUCT_SHOW = "show";
	public static final String PRODUCT_CLICK = "click";
	public static final String PRODUCT_PURCHASE = "purchase";
	
	
	/**详情*/
	public static final String PRODUCT_TRANSACTION_ID = "transactionId";
	public static final String PRODUCT_ID = "id";
	public static final String PRODUCT_NAME = "name";
	public static final String PRODUCT_PRICE = "price";
	public static final String PRODUCT_QUANTITY = "quantity";
	public static final String PRODUCT_CATEGORY = "category";
	
	
	/**
	 * 额外
	 */
	public static final String PRODUCT_CUSTOM_DIMENSION = "customDimension";
	public static final String PRODUCT_COUPON_CODE = "couponCode";
	public static final String PRODUCT_VARIANT = "variant";
	public static final String PRODUCT_POSITION = "position";
	public static final String PRODUCT_BRAND = "brand";
	
	/**
	 购买
	 */
	public static final String PRODUCT_IMPRESSION = "productImpression";
	public static final String PRODUCT_SCREEN_NAME = "screenName";
	 public static final String PRODUCT_TRANSACTION_AFFILIATION ="transactionAffiliation";
	 public static final String PRODUCT_TRANSACTION_REVENUE = "transactionRevenue";
	 public static final String PRODUCT_TRANSACTION_TAX ="transactionTax";
	 public static final String PRODUCT_TRANSACTION_SHIPPING="transactionShipping";
	 public static final String PRODUCT_TRANSACTION_COUPON_CODE ="transactionCouponCode";
	 public static final String PRODUCT_STEP = "step";
	 
	 /**
	  * 渠道类型
	  */
	 public static final String INDUSTRY = "industry";
	 public static final String B2C = "b2c";
	 public static final String SELF_TERMINAL = "selfterminal";
	 public static final String WECHAT_CHANNEL = "wechatsale";
	 public static final String MOBILE_SALE = "mobilesale";

	 public final static String EC_TYPE = "type";
	
	 public final static String SALE_CHANNEL = "saleChannel";
	
	/**
	 * The tracker is configured from the global_tracker XML resource, not from a string field.
	 * Activity names are recorded automatically and uncaught exceptions are reported.
	 */
	private AnalyticsTracker(Context context) {
		mGaInstance = GoogleAnalytics.getInstance(context);
	    mGaTracker = mGaInstance.newTracker(R.xml.global_tracker);
	    mGaTracker.enableAutoActivityTracking(true);	//自动记录用户访问过的AC名称
		mGaTracker.enableExceptionReporting(true);	//崩溃收集开关
	}

	/**
	 * 获取实例
	 * @return AnalyticsTracker
	 */
	public static AnalyticsTracker getInstance(Context context) {
		// Only the first caller's context is used to build the tracker. Contexts passed on later
		// calls are ignored.
		if (mInstance == null) {
			synchronized (AnalyticsTracker.class) {
				if (mInstance == null) {
					mInstance = new AnalyticsTracker(context);
				}
			}
		}

		return mInstance;
	}

	/**
	 * Expects an array whose first element has a "requestData" string holding JSON with "pageId".
	 * If the array is empty, getJSONObject throws and the exception is caught, so nothing is sent.
	 * optString returns an empty string for a missing key, and the length check then skips the
	 * request.
	 */
	public void recordPageView(JSONArray values){
		try {
			JSONObject jsonObject = values.getJSONObject(0);
			String jsonStr =  jsonObject.optString("requestData");
			if(jsonStr!=null&&jsonStr.length()>0){
				JSONObject json = new JSONObject(jsonStr);
				String pageId = json.optString("pageId");
				recordPageView(pageId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void recordPageView(String pageId) {
        // The same id is used for both the screen name and the page field of the screen-view hit.
        this.mGaTracker.setScreenName(pageId);
        this.mGaTracker.setPage(pageId);
        this.mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	public GoogleAnalytics getDefaultGoogleAnalytics(){
		return mGaInstance;
	}
	
	/**
	 * Maps "type" in two stages: first to a code, then to a handler. For example, "detail" gives
	 * code 2, which calls productDetail. Any other type, including "click", keeps code -1 and
	 * sends nothing. A missing "type" makes getString throw, which is caught.
	 */
	public void recordEnhancedECommerce(JSONArray values){
		try {
			JSONObject jsonObject = values.getJSONObject(0);
			String jsonStr =  jsonObject.optString("requestData");
			if(jsonStr!=null&&jsonStr.length()>0){
				JSONObject json = new JSONObject(jsonStr);
				String type = json.getString("type");
				int code = -1;
				switch (type) {
				case PRODUCT_SHOW:
					code = 0;
					break;
				case PRODUCT_PURCHASE:
					code = 1;
					break;
				case PRODUCT_DETAIL:
					code = 2;
					break;
				case PRODUCT_REFUND:
					code = 3;
					break;
				default: break;
				}
				switch (code) {
				case 0: productShow(json);break;
				case 1: productPurchaseAndChectOut(json);break;
				case 2: productDetail(json);break;
				case 3: productRefund(json);break;
				default: break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 记录普通事件
	 * 谷歌的事件分为 分类、动作、标签三个纬度
	 * @param context  当前Activity的上下文
	 * @param category 事件分类
	 * @param action   事件触发动作
	 * @param label    附加的标签
	 */
	public void recordEvent(Context context, String category, String action, String label) {
		// Sends one event hit built from the category, action and label.
		mGaTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
	}
	
	/**
	 * 点击促销活动
	 * @param json 促销项数据
	 */
	private void productClick(JSONObject json) {
		// If id, name or screenName is missing, the exception is caught and the promotion keeps
		// whatever fields were set before it. Its position is always the fixed text "position
		// clicked".
		Promotion promotion = new Promotion();
		try {
			promotion.setId(json.getString(PRODUCT_ID))
		             .setName(json.getString(PRODUCT_NAME))
		             .setCreative(json.getString(PRODUCT_SCREEN_NAME))
		             .setPosition("position clicked");
		} catch (JSONException e) {
			e.printStackTrace();
		}
        ProductAction promoClickAction = new ProductAction(PRODUCT_CLICK);
        HitBuilders.EventBuilder ecBuilder = new HitBuilders.EventBuilder();
        String category = "";
    	String label = "";
		// A missing category or screenName leaves the builder without the promotion and action,
		// but a hit is still sent after the catch.
		try {
			category = json.getString(PRODUCT_CATEGORY);
			label = json.getString(PRODUCT_SCREEN_NAME);
			ecBuilder.addPromotion(promotion)
            .setProductAction(promoClickAction)
            .setCategory(category)//商品分类
            .setAction(PRODUCT_CLICK)
            .setLabel(label);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mGaTracker.send(ecBuilder.build());
	}

	public void productShow(JSONObject json){
		// getProduct may return null when id or name is missing. The impression list name comes
		// from "productImpression". If that key is missing, the hit is sent without an impression.
		Product impression = getProduct(json);
		HitBuilders.ScreenViewBuilder productShow = new HitBuilders.ScreenViewBuilder();
		try {
			productShow.addImpression(impression, json.getString(PRODUCT_IMPRESSION));
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		try {
			// The screen name is set on the shared tracker itself, so it also applies to hits sent
			// later that do not set their own.
			mGaTracker.setScreenName(json.getString(PRODUCT_SCREEN_NAME));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mGaTracker.send(productShow.build());
		
	}
	
	/**
	 * 详情
	 */
	public void productDetail(JSONObject json) {
		// Two separate Product objects are built from the same JSON: one for the optional
		// impression list, and one as the product under the detail action.
		Product impression = getProduct(json);
		Product productDetail = getProduct(json);
        ProductAction productAction = new ProductAction(PRODUCT_DETAIL);
        HitBuilders.ScreenViewBuilder productShow = new HitBuilders.ScreenViewBuilder();
        if(json.has(PRODUCT_IMPRESSION)){
        	try {
				productShow.addImpression(impression, json.getString(PRODUCT_IMPRESSION));
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        productShow.addProduct(productDetail)
                   .setProductAction(productAction);
        try {
			mGaTracker.setScreenName(json.getString(PRODUCT_SCREEN_NAME));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        mGaTracker.send(productShow.build());
	}
	
	/**
	 * checkout、purchase
	 */
	public void productPurchaseAndChectOut(JSONObject json){
		// A checkout step of 2 is treated as payment success. For example, step 2 first sends a
		// full purchase hit through productPurchase and then sends this checkout hit. Step 1 sends
		// the checkout hit and then the Gridsum record. If any value fails to parse, the remaining
		// fields are skipped. For instance, a non-numeric transactionRevenue means the step is
		// never read and paySuccess stays false.
		Product impression = getProduct(json);
    	boolean paySuccess = false;
		ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
		HitBuilders.ScreenViewBuilder productShowBuilder = new HitBuilders.ScreenViewBuilder();
		try {
			if(json.has(PRODUCT_TRANSACTION_ID)){//交易ID
				productAction.setTransactionId(json.getString(PRODUCT_TRANSACTION_ID));
			}
			if(json.has(PRODUCT_TRANSACTION_AFFILIATION)){
				productAction.setTransactionAffiliation(json.getString(PRODUCT_TRANSACTION_AFFILIATION));
			}
			if(json.has(PRODUCT_TRANSACTION_REVENUE)){//交易收入
				productAction.setTransactionRevenue(json.getDouble(PRODUCT_TRANSACTION_REVENUE));
			}
			if(json.has(PRODUCT_TRANSACTION_TAX)){//交易税
				productAction.setTransactionTax(json.getDouble(PRODUCT_TRANSACTION_TAX));
			}
			if(json.has(PRODUCT_TRANSACTION_SHIPPING)){//交易运费
				productAction.setTransactionShipping(json.getDouble(PRODUCT_TRANSACTION_SHIPPING));
			}
			if(json.has(PRODUCT_COUPON_CODE)){//优惠码
				productAction.setTransactionCouponCode(json.getString(PRODUCT_COUPON_CODE));
			}
			if(json.has(PRODUCT_STEP)){//购物流程中页面顺序
				// The step is read twice: once to test for success and once to store it on the
				// action.
				if(json.getInt(PRODUCT_STEP) == 2){
					paySuccess = true;
				}
				productAction.setCheckoutStep(json.getInt(PRODUCT_STEP));
			}
			if(json.has(PRODUCT_IMPRESSION)){
				productShowBuilder.addImpression(impression ,json.getString(PRODUCT_IMPRESSION));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Both branches send the same checkout hit under the screen name "transaction". They
		// differ only in sending the purchase hit before it, or the Gridsum record after it.
		if(paySuccess){
			productPurchase(json);
			productShowBuilder.addProduct(impression).setProductAction(productAction);
			mGaTracker.setScreenName("transaction");
			mGaTracker.send(productShowBuilder.build());
		}else{
			productShowBuilder.addProduct(impression).setProductAction(productAction);
			mGaTracker.setScreenName("transaction");
			mGaTracker.send(productShowBuilder.build());
			recordWD(json);
		}
	}
	
	/**
	 * 叠加无线监测
	 */
	private void recordWD(JSONObject json) {
		// An order is created only when a transactionId is present. Without one, the collected
		// product fields are discarded and nothing goes to Gridsum.
		String orderId = "";
		String product_Id ="";
		String product_Name="";
		String category = "";
		double price = 0.0;
		int quantity = 0;
		GridsumOrder order = null;
		try {
			if(json.has(PRODUCT_TRANSACTION_ID)){//订单ID
				orderId = json.getString(PRODUCT_TRANSACTION_ID);
				// The order total is passed as 0.0. The amount travels as the product price
				// instead, taken from transactionRevenue.
				order = new GridsumOrder(orderId, 0.0, null);
			}
			if(json.has(PRODUCT_ID)){//商品ID
				product_Id = json.getString(PRODUCT_ID);
			}
			if(json.has(PRODUCT_NAME)){//商品名称
				product_Name = json.getString(PRODUCT_NAME);
			}
			if(json.has(PRODUCT_CATEGORY)){//商品类别名称
				category = json.getString(PRODUCT_CATEGORY);
			}
			if(json.has(PRODUCT_TRANSACTION_REVENUE)){//交易收入
				price = json.getDouble(PRODUCT_TRANSACTION_REVENUE);
			}
			if(json.has(PRODUCT_QUANTITY)){//购买的数量
				// Quantity defaults to 0 and price to 0.0 when their keys are absent.
				quantity = json.getInt(PRODUCT_QUANTITY);
			}
			if(order != null){
				order.addProduct(new GridsumProduct(product_Id, product_Name, category, price, quantity, null));
				GridsumWebDissector.getInstance().trackECommerce(order);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 交易成功
	 */
	public void productPurchase(JSONObject json) {
		// Fills the same transaction fields as the checkout path, minus the step, and sends them
		// under a purchase action on the "transaction" screen.
		Product impression = getProduct(json);
		ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
		HitBuilders.ScreenViewBuilder productShowBuilder = new HitBuilders.ScreenViewBuilder();	
		try {
			if(json.has(PRODUCT_TRANSACTION_ID)){//支付单号
				productAction.setTransactionId(json.getString(PRODUCT_TRANSACTION_ID));
			}
			if(json.has(PRODUCT_TRANSACTION_AFFILIATION)){
				productAction.setTransactionAffiliation(json.getString(PRODUCT_TRANSACTION_AFFILIATION));
			}
			if(json.has(PRODUCT_TRANSACTION_REVENUE)){//交易收入
				productAction.setTransactionRevenue(json.getDouble(PRODUCT_TRANSACTION_REVENUE));
			}
			if(json.has(PRODUCT_TRANSACTION_TAX)){//交易税
				productAction.setTransactionTax(json.getDouble(PRODUCT_TRANSACTION_TAX));
			}
			if(json.has(PRODUCT_TRANSACTION_SHIPPING)){//交易运费
				productAction.setTransactionShipping(json.getDouble(PRODUCT_TRANSACTION_SHIPPING));
			}
			if(json.has(PRODUCT_COUPON_CODE)){//优惠码
				productAction.setTransactionCouponCode(json.getString(PRODUCT_COUPON_CODE));
			}
			if(json.has(PRODUCT_IMPRESSION)){
				productShowBuilder.addImpression(impression ,json.getString(PRODUCT_IMPRESSION));
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		productShowBuilder.addProduct(impression).setProductAction(productAction);
		mGaTracker.setScreenName("transaction");
		mGaTracker.send(productShowBuilder.build());
	}

	/**
	 * 退货
	 */
	public void productRefund(JSONObject json) {
		// transactionId is required. If it is missing, productShow stays null and no hit is sent,
		// although the screen name is still set to the empty string.
		HitBuilders.ScreenViewBuilder productShow = null;
		String screenName = "";
		try {
			Product impression = getProduct(json);
			ProductAction productAction = new ProductAction(ProductAction.ACTION_REFUND).setTransactionId(json.getString(PRODUCT_TRANSACTION_ID));
			productShow = new HitBuilders.ScreenViewBuilder().addProduct(impression).setProductAction(productAction);
			// If only screenName is missing, the refund hit is still sent with an empty screen
			// name.
			screenName = json.getString(PRODUCT_SCREEN_NAME);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mGaTracker.setScreenName(screenName);
		if(productShow != null){
			mGaTracker.send(productShow.build());
		}
	}

	/**
	 * Id and name are required. If either is missing, product is never assigned and null is
	 * returned. A failure on a later optional field returns the product filled up to that point,
	 * and the outer catch swallows any other throwable the same way.
	 */
	private Product getProduct(JSONObject json) {
		Product product = null;
		try{
			try {
				product = new Product()
				.setId(json.getString(PRODUCT_ID)) //商品ID
				.setName(json.getString(PRODUCT_NAME)); //商品名称
				if(json.has(PRODUCT_CATEGORY)){
					product.setCategory(json.getString(PRODUCT_CATEGORY)); //非必要：商品类别
				}
		        // Brand defaults to "android" and is replaced below only when a saleChannel is
		        // present.
		        product.setBrand(ANDROID_PRODUCT_BRAND); //非必要：编辑，输入类别品牌,如Android、IOS、PC
		        if(json.has(PRODUCT_VARIANT)){
		        	product.setVariant(json.getString(PRODUCT_VARIANT)); //非必要：次级属性，如尺寸、颜色等
		        }
		        if(json.has(PRODUCT_POSITION)){
		        	product.setPosition(json.getInt(PRODUCT_POSITION));
		        }
		        if(json.has(PRODUCT_CUSTOM_DIMENSION)){
		        	// The optional custom value always goes into custom dimension index 1.
		        	product.setCustomDimension(1, json.getString(PRODUCT_CUSTOM_DIMENSION)); //非必要：编辑该字段监控自动了商品业务纬度，如合作商家名
		        }
		        if(json.has(PRODUCT_PRICE)){
		            product.setPrice(json.getDouble(PRODUCT_PRICE)); //非必要：一个商品的价格，注意每次数量逻辑
		        }
		        if(json.has(PRODUCT_COUPON_CODE)){
		        	product.setCouponCode(json.getString(PRODUCT_COUPON_CODE)); //非必要：优惠码
		        }
		        if(json.has(PRODUCT_QUANTITY)){
		        	product.setQuantity(json.getInt(PRODUCT_QUANTITY)); //必要：加入购物车、购买、开始支付逻辑为了填写本参数
		        }
		        if(json.has(SALE_CHANNEL)){
		        	String saleChannel = json.getString(SALE_CHANNEL);
		        	// Channel names are compared in lower case, so "WechatSale" and "wechatsale"
		        	// give the same brand. Both "mobilesale" and any unrecognised channel give
		        	// "android".
		        	if(saleChannel.toLowerCase().equals(WECHAT_CHANNEL)){
		        		product.setBrand("微信终端");
		        	}else if(saleChannel.toLowerCase().equals(INDUSTRY)){
		        		product.setBrand("同业销售");
		        	}else if(saleChannel.toLowerCase().equals(B2C)){
		        		product.setBrand("B2C网站");
		        	}else if(saleChannel.toLowerCase().equals(SELF_TERMINAL)){
		        		product.setBrand("自助终端");
		        	}else if(saleChannel.toLowerCase().equals(MOBILE_SALE)){
		        		product.setBrand("android");
		        	}else{
		        		product.setBrand(ANDROID_PRODUCT_BRAND);
		        	}
		        }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}catch(Throwable t){
			
		}
		return product;
	}
}
