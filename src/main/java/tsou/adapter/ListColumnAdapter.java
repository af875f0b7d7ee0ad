/*
 * Turns a list of ChannelBean entries into ListView rows in one of two layouts, chosen by the
 * inherited mTypeID. With TypeConstant.ID_2 each row holds several channels side by side: three
 * per row, or four when TsouConfig.APP_CID is "1032". In that case getCount divides the data size
 * into rows and getView2 maps a row position back to its first data index. Other types get one
 * channel per row through getView1. Grid cell images carry their data index as a tag and send taps
 * to onClick, which opens a screen through Skip. calc2 sizes grid cells against a given ListView
 * and replaces its divider with a plain gap.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

import zmj.view.MyImageView;
import zmj.view.R;

public class ListColumnAdapter extends TsouAdapter<ChannelBean> implements View.OnClickListener{
	
	public ListColumnAdapter(Context context) {
		super(context);
	}

	/**
	 * Read from TsouConfig when the adapter is built; getView2 uses it to decide whether each grid
	 * cell shows its caption or hides it with GONE.
	 */
	private boolean isNeedTitle = TsouConfig.LIST_HAS_COLUMN_TITLE;

	@Override
	public int getCount() {
		// For ID_2 the row count is the data size divided by cells per row, rounded up. Example:
		// 10 items give 10/3+1 = 4 rows, but under "1032" the second block overrides this with
		// 10/4+1 = 3 rows. Empty data gives 0 rows in every branch.
		int count = mData.size();
		if(TypeConstant.ID_2.equals(mTypeID)){
			if(mData.size()%3==0){
				count =  mData.size()/3;
			}else{
				count =  mData.size()/3+1;
			}
			if(TsouConfig.APP_CID.equals("1032")){
				if(mData.size()%4==0){
					count =  mData.size()/4;
				}else{
					count =  mData.size()/4+1;
				}
			}
		}else if(TypeConstant.ID_1.equals(mTypeID)){
			count = mData.size();
		}
		return count;
	}

	private ListView father;
	/**
	 * Pixel width and height of one grid cell, set by calc2.
	 */
	private int width;
	private int height;
    /**
     * Cell width is the screen width StaticConstant.sWidth minus the list's side padding and the
     * gaps between cells, divided by the column count. Example: sWidth 720, no padding and a 10px
     * gap give three columns of (720 - 20) / 3 = 233px. Height is width times BIAN_MIN_SCALE, plus
     * the vertical gap, plus the list's current divider height.
     */
    public void calc2(ListView father){
        if(TsouConfig.APP_CID.equals("1032")) {
            int horizontal_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_horizontal_spacing);
            int vertical_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_vertical_spacing);
            width = (StaticConstant.sWidth - father.getPaddingLeft() - father.getPaddingRight() - horizontal_spacing * 3) / 4;
            // The divider height is read here, before the two lines below replace it, so the
            // height includes the old divider.
            height = (int)(width* TsouConfig.BIAN_MIN_SCALE) + vertical_spacing + father.getDividerHeight();
            // An empty BitmapDrawable draws nothing, so rows end up separated by a blank gap of
            // vertical_spacing.
            father.setDivider(new BitmapDrawable());
            father.setDividerHeight(vertical_spacing);
        }else if(TsouConfig.APP_CID.equals("1561")){
            int horizontal_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_horizontal_spacing);
            int vertical_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_vertical_spacing);
            // This branch ignores padding and spacing and keeps a fixed 213:221 ratio. Integer
            // steps run left to right: with sWidth 720 the width is 719/3 = 239, and the height is
            // 239*221/213 = 52819/213 = 247.
            width = (StaticConstant.sWidth-1) / 3;
            height = (StaticConstant.sWidth-1) / 3 * 221/213;
            father.setDivider(new BitmapDrawable());
            father.setDividerHeight(vertical_spacing);
        }else {
            int horizontal_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_horizontal_spacing);
            int vertical_spacing = (int) mContext.getResources().getDimension(R.dimen.bianmin_vertical_spacing);
            width = (StaticConstant.sWidth - father.getPaddingLeft() - father.getPaddingRight() - horizontal_spacing * 2) / 3;
            height = (int) (width * TsouConfig.BIAN_MIN_SCALE) + vertical_spacing + father.getDividerHeight();
            father.setDivider(new BitmapDrawable());
            father.setDividerHeight(vertical_spacing);
        }
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ID_2 uses the multi-cell row and every other type uses the single-channel row. getCount
		// uses the same test, so both must agree on how many items one row holds.
		if(TypeConstant.ID_2.equals(mTypeID)){
			return getView2(position, convertView, parent);
		}else{
			return getView1(position, convertView, parent);
		}
	}

	private String mChid;
	private String mChid1;
	/**
	 * Inflates the single-channel row once and caches its views in a HolderView tag. A recycled
	 * row reuses the holder, so visibility here is set on both branches to undo state left by an
	 * earlier position.
	 */
	private View getView1(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if(convertView == null){
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.column_classification_item, null);
			
		    holder.logo = (XImageView) convertView.findViewById(R.id.logo);
			holder.title = (TextView) convertView.findViewById(R.id.list_item_title);
			holder.title1=(TextView)convertView.findViewById(tsou.activity.jiulongposhenghuoquan.R.id.english);
			
			convertView.setTag(holder);
		}else{
			holder = (HolderView) convertView.getTag();
		}
		String str = mData.get(position).getLogo();
		// A logo of "0.gif" means no picture, and the logo view is removed with GONE.
		if(!HelpClass.isEqual(str,"0.gif")){
			holder.logo.setVisibility(View.VISIBLE);
		holder.logo.setImageURL(str);

		if(HelpClass.isEqual(TsouConfig.APP_CID, "2476")){
			UIResize.setLinearResizeUINew2(holder.logo, 147, 160);
		}
		}else{
			holder.logo.setVisibility(View.GONE);		
		}
		
		mChid1=mData.get(position).getChid();

		// The extra caption appears only for these six channel ids. Its text depends on the row
		// position, not the channel, so positions 0 to 5 get fixed English labels. At position 6
		// or later the view stays visible with whatever text it already held.
		if (HelpClass.isEqual(mChid1,"96066","96067","96068","96069","96070","96071")){
			holder.title1.setVisibility(View.VISIBLE);
			if(position<6){
				switch(position){
				case 0:
					holder.title1.setText("Weather");
					break;
				case 1:
					holder.title1.setText("Tips");
					break;
				case 2:
					holder.title1.setText("Best travel time");
					break;
				case 3:
					holder.title1.setText("Featured Activities");
					break;
				case 4:
					holder.title1.setText("City Guides");
					break;
				case 5:
					holder.title1.setText("Service Phone");
					break;
				}				
				}			
		}else{
			holder.title1.setVisibility(View.GONE);
		}
		holder.title.setText(mData.get(position).getTitle());
		// Per-app logo sizing, applied whether or not the logo is visible.
		if(TsouConfig.APP_CID.equals("1032")){
			UIResize.setRelativeResizeUINew(holder.logo,95);
		}
		if (TsouConfig.APP_CID.equals("1042")){
			UIResize.setRelativeResizeUINew(holder.logo,80);
		}
		if(TsouConfig.APP_CID.equals("1092")){
			UIResize.setLinearResizeUINew2(holder.logo,124,79);
		}
		if(TsouConfig.APP_CID.equals("1010")){
			UIResize.setLinearResizeUINew2(holder.logo, 70, 40);	
		}
		if(TsouConfig.APP_CID.equals("1008")){
			UIResize.setRelativeResizeUINew2(holder.logo,124,79);
		}
		if(TsouConfig.APP_CID.equals("1145")){
			UIResize.setLinearResizeUINew2(holder.logo,124,79);	
		}
		return convertView;
	}

	/**
	 * Builds one grid row. The layout and the holder's fourth cell differ for "1032", and the
	 * holder is cached in the row's tag.
	 */
	private View getView2(int position, View convertView, ViewGroup parent) {
		
		HolderView2 holder;
		if(convertView == null){
			holder = new HolderView2();
			if(TsouConfig.APP_CID.equals("1032")){
				convertView = View.inflate(mContext, R.layout.image_company_list_item1, null);
			}else{
				convertView = View.inflate(mContext, R.layout.image_company_list_item, null);
			}
			
			holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
			holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
			
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
			holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
			
			holder.imageViewList2 = (XImageView) convertView.findViewById(R.id.imageViewList2);
			holder.textViewList2 = (TextView) convertView.findViewById(R.id.textViewList2);
			
			if(TsouConfig.APP_CID.equals("1032")){
				holder.imageViewList3 = (XImageView) convertView.findViewById(R.id.imageViewList3);
				holder.textViewList3 = (TextView) convertView.findViewById(R.id.textViewList3);
			}
			convertView.setTag(holder);
			
		}else{
			holder = (HolderView2) convertView.getTag();
		}
		
		// First data index of the row is position times cells per row. Example: row 2 with three
		// cells covers indexes 6, 7 and 8.
		int count = 3*position;
		if(TsouConfig.APP_CID.equals("1032")){
			count = 4*position;
		}
		
		String chid=mData.get(count).getChid();
		// The first cell's chid picks the size of the first three image views: 213x215 for these
		// nine ids, otherwise 213x225.
		if(HelpClass.isEqual(chid, "95213","95214","95215","95216","95217","95218","95219","95220","95221")){
			UIResize.setLinearResizeUINew2(holder.imageViewList, 213, 215);
			UIResize.setLinearResizeUINew2(holder.imageViewList1, 213, 215);
			UIResize.setLinearResizeUINew2(holder.imageViewList2, 213, 215);
		}else{
			UIResize.setLinearResizeUINew2(holder.imageViewList, 213, 225);
			UIResize.setLinearResizeUINew2(holder.imageViewList1, 213, 225);
			UIResize.setLinearResizeUINew2(holder.imageViewList2, 213, 225);			
		}
		// Because getCount rounds up, the first index of any row below getCount exists. Any
		// exception here is only printed.
		try {
			String image_url = mData.get(count).getLogo();
			holder.imageViewList.setVisibility(View.VISIBLE);
			holder.imageViewList.setImageURL(image_url, true);
			// The tag holds the data index that onClick reads back.
			holder.imageViewList.setTag(count);
			holder.imageViewList.setOnClickListener(this);
			if(isNeedTitle){
				holder.textViewList.setVisibility(View.VISIBLE);
				holder.textViewList.setText(mData.get(count).getTitle());
			}else{
				holder.textViewList.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// On the last row this index can run past the end of mData. The get call throws, the catch
		// makes the cell INVISIBLE, and the cell still keeps its space so the row stays aligned.
		// Example: 10 items, last row starts at 9, so indexes 10 and 11 fail.
		try {
			String image_url = mData.get(count+1).getLogo();
			holder.imageViewList1.setVisibility(View.VISIBLE);
			holder.imageViewList1.setImageURL(image_url, true);
			holder.imageViewList1.setTag(count+1);
			holder.imageViewList1.setOnClickListener(this);
			if(isNeedTitle){
				holder.textViewList1.setVisibility(View.VISIBLE);
				holder.textViewList1.setText(mData.get(count+1).getTitle());
			}else{
				holder.textViewList1.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.imageViewList1.setVisibility(View.INVISIBLE);
		}
		
		try {
			String image_url = mData.get(count+2).getLogo();
			holder.imageViewList2.setVisibility(View.VISIBLE);
			holder.imageViewList2.setImageURL(image_url, true);
			holder.imageViewList2.setTag(count+2);
			holder.imageViewList2.setOnClickListener(this);
			if(isNeedTitle){
				holder.textViewList2.setVisibility(View.VISIBLE);
				holder.textViewList2.setText(mData.get(count+2).getTitle());
			}else{
				holder.textViewList2.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.imageViewList2.setVisibility(View.INVISIBLE);
		}
		
		if(TsouConfig.APP_CID.equals("1032")){
			try {
				String image_url = mData.get(count+3).getLogo();
				holder.imageViewList3.setVisibility(View.VISIBLE);
				holder.imageViewList3.setImageURL(image_url, true);
				holder.imageViewList3.setTag(count+3);
				holder.imageViewList3.setOnClickListener(this);
				if(isNeedTitle){
					holder.textViewList3.setVisibility(View.VISIBLE);
					holder.textViewList3.setText(mData.get(count+3).getTitle());
				}else{
					holder.textViewList3.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				holder.imageViewList3.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	/**
	 * Builds a row holding a MyGridView backed by GridAdapter. A grid item click opens the list
	 * screen for the channel at the clicked grid position.
	 */
	private View getView3(int position, View convertView, ViewGroup parent) {
		HolderView3 holder = null;
		if(convertView == null){
			holder = new HolderView3();
			convertView = View.inflate(mContext, tsou.activity.jiulongposhenghuoquan.R.layout.new_nine_grid_view, null);
			holder.gridView = (MyGridView) convertView.findViewById(tsou.lib.R.id.gridview);
			holder.gridView.setAdapter(new GridAdapter(mContext));
			convertView.setTag(holder);
		}else{
			holder = (HolderView3) convertView.getTag();
		}
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				ChannelBean bean = mData.get(position);
				Skip skip = new Skip(mContext);
				skip.skipToListActivity(bean);	
		
			}
		});
		return convertView;	
}
	
	
	@Override
	public void onClick(View view) {
		// The tag must be the Integer data index set in getView2. ID_2 opens a list screen, ID_1
		// opens a content screen with mType and mTypeID, and any other type does nothing.
		int position = (Integer)view.getTag();
		ChannelBean bean = mData.get(position);
		Skip skip = new Skip(mContext);
		if(TypeConstant.ID_2.equals(mTypeID)){
			skip.skipToListActivity(bean);
		}else if(TypeConstant.ID_1.equals(mTypeID)){
			skip.skipToContentActivity(mType, mTypeID, bean);
		}
	}
	
	class HolderView {
		XImageView logo;
		TextView title;
		TextView title1;
	}
	
	/**
	 * Up to four cells. The fourth pair is looked up only under "1032" and stays null otherwise.
	 */
	class HolderView2 {
		public XImageView imageViewList;
		public TextView textViewList;
		public XImageView imageViewList1;
		public TextView textViewList1;
		public XImageView imageViewList2;
		public TextView textViewList2;
		public XImageView imageViewList3;
		public TextView textViewList3;
	}
	
	class HolderView3 {
		MyGridView gridView;
		MyImageView imageView;
	}
	
	/*下面是九宫格视图核心代码*/
	 class GridAdapter extends BaseAdapter{
	    	private Context context;
	    	public GridAdapter(Context context){
	    		this.context =context;
				
	    	}

	    private int[] icons = {
	    		tsou.activity.jiulongposhenghuoquan.R.drawable.tel,tsou.activity.jiulongposhenghuoquan.R.drawable.kuaidi,
	            		tsou.activity.jiulongposhenghuoquan.R.drawable.gongjiao,tsou.activity.jiulongposhenghuoquan.R.drawable.huoche,
	            		tsou.activity.jiulongposhenghuoquan.R.drawable.feiji
	    	};

			@Override
			public int getCount() {
				return mData.size();
			}
			@Override
			public Object getItem(int arg0) {
				return mData.get(arg0);
			}
			@Override
			public long getItemId(int arg0) {
				return arg0;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup arg2) {
				HolderView3 holder = new HolderView3();
				if (convertView == null){
					convertView = View.inflate(mContext, tsou.activity.jiulongposhenghuoquan.R.layout.multi_item, null);
					MyImageView imageView = (MyImageView) convertView.findViewById(R.id.item_image);
					imageView.setImageResource(icons[position]);
					UIResize.setLinearResizeUINew2(imageView, 172, 171);
				}else{
					holder = (HolderView3) convertView.getTag();	
				}	
				return convertView;
			}			
		}
	}
