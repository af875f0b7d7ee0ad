/*
 * Binds NewsListBean items to news rows and caches each row's views in a HolderView tag. The row
 * layout is chosen by TsouConfig.APP_CID. For each position the code sets an optional type icon,
 * the item image or a fallback, an alternating background, the title, and either a timestamp or
 * the description. onClick reads an Integer data index from the clicked view's tag and opens the
 * news content screen through Skip.
 */
package tsou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.AdapterUtils;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

import zmj.view.R;

public class NewsListAdapter extends TsouAdapter<NewsListBean>{

	public NewsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if (convertView == null) {
			holder = new HolderView();
			if(HelpClass.isEqual(TsouConfig.APP_CID, "2362", "2375")){
				
					convertView = View.inflate(mContext, R.layout.news_list_item1, null);
			}else {
				convertView = View.inflate(mContext, tsou.activity.jiulongposhenghuoquan.R.layout.new_news_list_item_1, null);
			}
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
			holder.linear_img = (LinearLayout) convertView.findViewById(tsou.activity.jiulongposhenghuoquan.R.id.linear_news_item_image);
			holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
			
			// Sizing happens only when a row is first inflated. The height is then recomputed from
			// AppStart.scaleRate_W for a 120 design unit.
			UIResize.setRelativeResizeUINew2(holder.imageView, 120, 120);
			holder.imageView.getLayoutParams().height = (int)AdapterUtils.getImageHeight(AppStart.scaleRate_W, 120);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		if (HelpClass.isEqual(mType,TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
			// mTypeID must parse as an integer used as an index into ICON_ARRAY, otherwise
			// parseInt throws. A value of -1 in the array means this type has no icon.
			int id = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
			if (id == -1) {
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.imageView.setVisibility(View.VISIBLE);
				holder.imageView.setImageResource(id);
			}
		}
		
			// An empty logo or "0.gif" counts as no image. These four channels show a fixed
			// drawable instead. The others collapse the image container to width 0 so the text can
			// take the space. A recycled row gets the container's own width back first.
			holder.linear_img.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
			if(mData.get(position).getLogo().equals("") || mData.get(position).getLogo().equals("0.gif")){
				if(HelpClass.isEqual(mData.get(position).getChid(), "105759", "105760", "105761", "105762")){
					holder.linear_img.setVisibility(View.VISIBLE);
					holder.imageView.setBackgroundResource(tsou.activity.jiulongposhenghuoquan.R.drawable.classify48);
				}else{
				holder.linear_img.setVisibility(View.GONE);
				holder.linear_img.getLayoutParams().width = 0;
			}}else{
				holder.linear_img.setVisibility(View.VISIBLE);
				holder.imageView.setBackgroundURL(mData.get(position).getLogo());
			}

		// Even positions get LIST_VIEW_EVEN_BG and odd ones LIST_VIEW_ODD_BG.
		// LISTVIEW_HAS_BG_INCLUDE_ICON chooses between the whole row and only llContent.
		if(TsouConfig.LISTVIEW_HAS_DIFFERENT_BG){
			View myView = null;
			if(TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON){
				myView = convertView;
			}else{
				myView = holder.llContent;
			}
			if(position%2==0){
				myView.setBackgroundResource(TsouRescourse.drawable.LIST_VIEW_EVEN_BG);
			}else{
				myView.setBackgroundResource(TsouRescourse.drawable.LIST_VIEW_ODD_BG);
			}
		}
		if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
			holder.title.setText(mData.get(position).getTitle());
		} else {
			holder.title.setText("");
		}
		// News of type id "3" shows the first 19 characters of regtime after a space and a clock
		// icon, and type id "2" shows them without the icon. Both need regtime to be at least 19
		// characters, or substring throws. Every other case shows the description instead.
		if (mType.equals(TypeConstant.NEWS) && mTypeID.equals("3")) {
			holder.date.setText(" " + mData.get(position).getRegtime().substring(0, 19));
			holder.date.setCompoundDrawablesWithIntrinsicBounds(tsou.activity.jiulongposhenghuoquan.R.drawable.time_icon, 0, 0, 0);
		} else if (mType.equals(TypeConstant.NEWS) && mTypeID.equals("2")) {
			holder.date.setText(mData.get(position).getRegtime().substring(0, 19));
		} else {
			holder.date.setText(mData.get(position).getDes());
		}
		return convertView;
	}
	
	@Override
	public void onClick(View view) {
		// The tag must be an Integer index into mData. The bean's iid, type and type id go to the
		// content screen with an empty fourth argument.
		int position = (Integer)view.getTag();
		NewsListBean bean = mData.get(position);
		new Skip(mContext).skipToNewsContentActivity(bean.getIid(), mType, mTypeID,"", bean);
	}
	
	class HolderView {
		LinearLayout llContent;
		TextView title;
		XImageView imageView;
		LinearLayout linear_img;
		TextView date;
		ImageView titleicon;
	}
	
}
