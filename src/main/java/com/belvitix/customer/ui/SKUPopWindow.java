/*
 * Bottom popup for choosing a product variant and quantity. bindData stores the meta rows and
 * stock models, shows the title, image and the price for one unit, adds one SKUMetaView per meta
 * row, and selects the first value in each row. metaChangeListener joins every row's selected
 * value with tabs and looks for a model with that exact value and positive stock. The match sets
 * selectedModel, the stock label, the buy button state and the picker maximum. Changing the
 * quantity recomputes the price from unitPrice. show sets the mode and the button tags; the buy
 * and cart buttons both go through onClick, which passes mode, quantity and selectedModel's id to
 * the OnBuyClickListener.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.api.model.SKUModel;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.MGNumPicker;
import com.belvitix.customer.view.MGNumPicker.OnPickerNumberChangeListener;
import com.belvitix.customer.view.SKUMetaView;
import com.belvitix.lib.image.WebImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The popup itself is the click listener for the buy and cart buttons.
 */
public class SKUPopWindow extends PopupWindow implements OnClickListener {
  private Context context;
  private ViewGroup contentView;
  private TextView titleView;
  private TextView priceView;
  private TextView subtitleView;
  private Button cartButton;
  private WebImageView imageView;
  ViewGroup metaContainer;
  MGNumPicker numPicker;
  Button buyButton;
  TextView stockView;
  @SuppressWarnings("unused")
  private LinearLayout contentLayout;
  /**
   * The mode comes from show. A tag set on a button overrides this mode when onClick reports the
   * click.
   */
  public enum From {
    ShoppingCart, Buy, Select
  }
  private From from;
  /**
   * Both are set by bindData. unitPrice is a decimal string that is parsed again on every price
   * update.
   */
  String skuId, unitPrice;
  /**
   * Caps the picker maximum even when a model has more stock than this.
   */
  int maxStock;
  private ArrayList<SKUMeta> metas;
  ArrayList<SKUModel> models;
  /**
   * Stays null until the selected values match a model with stock above zero; onClick refuses to
   * report a click without it.
   */
  SKUModel selectedModel;
  
  public interface OnBuyClickListener {
	  void onBuyClick(From from, int number, String skuId);
  }
  
  OnBuyClickListener buyListener;
  
  public SKUPopWindow(Context context) {
    super(context);
    this.context = context;
    LayoutInflater inflater = LayoutInflater.from(this.context);
    this.contentView = (ViewGroup) inflater.inflate(R.layout.popup_sku, null);
    this.initViews(0, 0);
    this.initPopup();

    this.setContentView(this.contentView);
    this.setWidth(LayoutParams.MATCH_PARENT);
    // Uses the shared height when it is positive; otherwise the popup fills the window height.
    if (com.ixronex.utils.Utils.POPWINDOW_HEIGHT > 0) {
      this.setHeight(com.ixronex.utils.Utils.POPWINDOW_HEIGHT);
    } else
      this.setHeight(LayoutParams.MATCH_PARENT);
    this.setFocusable(true);
    this.setAnimationStyle(R.style.anim_bottomin_bottomout);
    this.setOutsideTouchable(true);
    // PopupWindow needs a non-null background drawable for outside touches and Back to dismiss it
    // on older platform versions.
    this.setBackgroundDrawable(new ColorDrawable());
  }

  public void setOnBuyClickListener(OnBuyClickListener listener) {
	  buyListener = listener;
  }
  
  private void setupLayout() {
  }

  private void initPopup() {
  }

  private void initViews(int imgHeight, int contenHeight) {
    // A tap on the outer frame closes the popup, and so does a tap on the close icon.
    contentView.findViewById(R.id.fl_main).setOnClickListener(
        new OnClickListener() {

          @Override
          public void onClick(View v) {
            SKUPopWindow.this.dismiss();
          }
        });
    
    
    contentView.findViewById(R.id.iv_close).setOnClickListener(
	        new OnClickListener() {

	          @Override
	          public void onClick(View v) {
	            SKUPopWindow.this.dismiss();
	          }
	        });
    
    
    buyButton = ((Button) contentView.findViewById(R.id.button_buy));
    cartButton = ((Button) contentView.findViewById(R.id.button_cart));
    buyButton.setOnClickListener(this);
    cartButton.setOnClickListener(this);
    
    numPicker = (MGNumPicker) contentView
        .findViewById(R.id.np_number_chooser);
    numPicker.setOnNumberChangeListener(new OnPickerNumberChangeListener() {
      @Override
      public void onNumberChanged(View view, boolean increase, int value) {
    	  // The picker reports the new quantity. The price uses only this value and the stored
    	  // unitPrice; skuId plays no part in the calculation.
    	  updatePrice(value, skuId, unitPrice);
      }
    });
    
    ScrollView scrollview = (ScrollView) contentView.findViewById(R.id.scrollview);
    // The cast expects a LinearLayout parent. Wrap-content height lets the scroll area shrink to
    // the rows it holds.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollview.getLayoutParams();
    if (lp != null) {
    	lp.height = LayoutParams.WRAP_CONTENT;
    	lp.width = LayoutParams.MATCH_PARENT;
    	scrollview.setLayoutParams(lp);
    }
    
    metaContainer = (ViewGroup) contentView.findViewById(R.id.ll_meta_container);
    titleView = (TextView) contentView.findViewById(R.id.tv_title);
    imageView = (WebImageView) contentView.findViewById(R.id.iv_img);
    priceView = (TextView) contentView.findViewById(R.id.tv_price);
    subtitleView = (TextView) contentView.findViewById(R.id.tv_subtitle);
    stockView = (TextView) contentView.findViewById(R.id.tv_stock);

    setupLayout();
  }
  private void updatePrice(int amount, String skuId, String unitPrice) {
	  try {
		  
		  // Example: unitPrice "12.5" and amount 3 give 37.5, shown as ￥37.50. The pattern keeps
		  // one integer digit, so 0.5 shows as 0.50. A null or unparsable unitPrice throws, and
		  // the catch leaves the previous text in place.
		  double price = Double.parseDouble(unitPrice) * amount;
		  DecimalFormat df = new DecimalFormat("#0.00");
		  priceView.setText("￥" + df.format(price));
		  
	  } catch (Exception e) {
		  
	  }
	  
  }

  public void show(From from, Boolean showCart, View anchor) {
    this.from = from;
    // Only Select mode changes the buttons. The cart button is shown only when showCart is true,
    // but it gets its tag either way. The buy button keeps its sold-out label and gets no tag when
    // it is sold out.
    if (this.from == From.Select) {
    	if (showCart)
      cartButton.setVisibility(View.VISIBLE);
	cartButton.setTag(From.ShoppingCart);
	if (!buyButton.getText().equals("已售罄")) {
		buyButton.setTag(From.Buy);
		buyButton.setText("立即购买");
	}
    }
    // NO_GRAVITY at 0,0 places the popup at the top-left of the anchor's window; its height and
    // width come from the constructor.
    this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
  }

  public void refresh() {

  }

  public void onRefresh() {

  }

  public void reset() {
  }

  private void setMetaEnabled(boolean enabled, int row) {
  }

  private String getSelectedValue() {
	  
	  return null;
	  
 
  }
  
  /**
   * Each call appends one SKUMetaView per meta to metaContainer.
   */
  public void bindData(ArrayList<SKUMeta> metas, ArrayList<SKUModel> models, String imagePath, String skuId, String unitPrice, String title, String subtitle, int maxStock) {
	  this.metas = metas;
	  this.models = models;
	  
      this.unitPrice = unitPrice;
      this.skuId = skuId;
      this.maxStock = maxStock;
      imageView.setImageUrl(imagePath);
      titleView.setText(title);
      subtitleView.setText(TextUtils.isEmpty(subtitle) ? "" : subtitle);
      // The price shown at first is for a quantity of one.
      updatePrice(1, this.skuId, this.unitPrice);

	  if (metas != null) {
		  for (SKUMeta meta : metas) {
			  SKUMetaView metaView = new SKUMetaView(context);
			  metaView.setData(meta);
			  metaView.setOnSKUChangeListener(metaChangeListener);
			  metaContainer.addView(metaView);
		  }
		  
		  // A single row named by the spec label whose first value is the default label is hidden.
		  // It still stays in the container and is still selected below.
		  if (metas.size() == 1 && metas.get(0).getMeta().equals("规格")
				  && !ArrayUtils.isNullOrEmpty(metas.get(0).getValue())
				  && metas.get(0).getValue().get(0).equals("默认")) {
			  metaContainer.setVisibility(View.GONE);
		  }
	  }
	  

	  // The picker stays fixed at 1 until metaChangeListener finds a model with stock and raises
	  // the maximum.
	  numPicker.setMinValue(1);
	  numPicker.setMaxValue(1);
	  numPicker.setValue(1);
	  
	  metaContainer.getChildCount();
		  // Row i is matched to metas by position. Rows whose meta has no values get no default
		  // selection.
		  for (int i = 0; i < metaContainer.getChildCount(); i++) {
			  SKUMetaView metaView = (SKUMetaView) metaContainer.getChildAt(i);
			  if (metas != null && i < metas.size() && ArrayUtils.isNullOrEmpty(metas.get(i).getValue())) {
				  continue;
			  }
			  metaView.selectIndex(0);
		  }
		  
		  // With no models at all, the popup shows sold out. show reads this label and then does
		  // not relabel the buy button.
		  if (models == null || models.size() == 0) {
	      	stockView.setText("库存0件");
	      	buyButton.setText("已售罄");
	      	buyButton.setEnabled(false);
	      	buyButton.setBackgroundResource(R.drawable.btn_disabled);
	      }
  }
  
  
  public SKUMetaView.OnSKUChangeListener metaChangeListener = new SKUMetaView.OnSKUChangeListener() {
	@Override
	public void onSkuChanged(String meta, String value) {

		// Example: rows set to Red and XL build "Red\tXL\t"; trim drops the trailing tab, giving
		// "Red\tXL", which must equal model.getValue() exactly.
		StringBuffer sb = new StringBuffer();
		metaContainer.getChildCount();

		for (int i = 0; i < metaContainer.getChildCount(); i++) {
			  SKUMetaView metaView = (SKUMetaView) metaContainer.getChildAt(i);
			  sb.append(metaView.getSelectValue()).append("\t");
		}

		String values = sb.toString().trim();

		Boolean enough = false;
		// The loop does not stop at the first match, so when several models match, the last one
		// sets the picker and selectedModel.
		if (models != null && models.size() > 0) {
			for (SKUModel model: models) {
				if (values.equals(model.getValue()) && model.getAmount() > 0) {
					// 可售
					numPicker.setMinValue(1);
					// Example: amount 50 with maxStock 10 gives a maximum of 10; amount 3 with
					// maxStock 10 gives 3.
					numPicker.setMaxValue(model.getAmount() > maxStock ? maxStock : model.getAmount());
					numPicker.setValue(numPicker.getValue());
					stockView.setText("库存" + model.getAmount() + "件");
					buyButton.setText("确定");
					buyButton.setEnabled(true);
					buyButton.setBackgroundResource(R.drawable.btn_bg_blue);
					selectedModel = model;
					
					enough = true;
				}
			}
		}
		
		// No match or zero stock shows sold out and clears selectedModel.
		if (!enough) {
			stockView.setText("库存0件");
			buyButton.setText("已售罄");
			buyButton.setEnabled(false);
			buyButton.setBackgroundResource(R.drawable.btn_disabled);
			selectedModel = null;
		}
	}
  };
    
  public boolean isBuyable() {
	  return false;
  }

  public void onShow() {
	  
  }

  private void onHide() {
	  
  }

  public void setStock(int stock) {
	  
  }

  public void setQuantity(int quantity) {
	  
  }

  private void onTab(int index) {

  }

  private void onSelect(int position) {
	  
  }

  private void clearSelection() {

  }

  public void onDismiss() {

  }

@Override
public void onClick(View v) {
	// 没有标记的按钮使用弹窗打开时的模式
	From from = (From) v.getTag();
	if (from == null) 
		from = this.from;
	
	if (buyListener != null) {
		// The quantity comes from the picker. With no listener set, the click does nothing.
		// Without a selectedModel, a toast asks the user to pick the options first.
		int number = numPicker.getValue();
		if (selectedModel != null) {
			String skuId = selectedModel.getId();
			buyListener.onBuyClick(from, number, skuId);
		} else {
			Utils.showToast(context, "请选择商品参数");
		}
		
	}
}

}
