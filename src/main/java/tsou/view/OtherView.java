/*
 * Builds a home screen with a left slide-out menu, a scan button, an avatar area, an advert banner
 * and several sections filled from the server. `initView` inflates the layout and looks up the
 * views, so it has to run before `onDataAttached` uses `item0`, `adLayout` and the other
 * containers. `onDataAttached` receives the channel list, starts the advert banner, shows up to
 * six channels and launches `CompanyInfo`. `CompanyInfo` fills `list2` to `list5` on a worker
 * thread, then on the UI thread builds four sections: a three-column grid, four advert tiles, a
 * one-column company list and an endlessly scrolling gallery. The adapters read those shared list
 * fields directly, and `UserLogo` fetches the signed-in user's avatar as Base64 text and draws it.
 */
package tsou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.activity.jiulongposhenghuoquan.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.AdapterUtils;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.MyADLayout;
import tsou.widget.MyGridView;
import tsou.widget.ScrollViewExtend;
import tsou.widget.XImageView;
import tsou.widget.XTextView;
import tsou.zxing.MipcaActivityCapture;

import zmj.view.LeftSliderLayout;
import zmj.view.MyImageView;

/**
 * Serves as the click listener for the menu button and for the five radio buttons in the slide-out
 * menu. It also receives `LeftSliderLayout` state callbacks, but both of its handlers for those do
 * nothing.
 */
public class OtherView extends BaseView implements View.OnClickListener,zmj.view.LeftSliderLayout.OnLeftSliderLayoutStateListener {


    private ScrollViewExtend scrollView;
    /**
     * 圖片广告
     */
    private MyADLayout adLayout;
    private TextView  state;
    private View time;
    private Button open_menu,scan;
    private RadioButton home,map,search,personal,more;
    private RelativeLayout relat1;
    private MyTimeView hour,min,sec;

    private LinearLayout timelinear,timelinear_child;

    private ImageView banner2;

    /**
     * Assigned from the result list in `onDataAttached`; only its first six entries feed the
     * channel grid.
     */
    private List<ChannelBean> channelBeans;


    private LinearLayout item1,item2,item4;
    private LinearLayout item0;

    private LinearLayout ll_group;
    private ImageView banner4;
    private View shopping;
    private LinearLayout shop_item1,shop_item2,shop_item3,shop_item4;
    private MyImageView image1,image2,image3,image4;
    private TextView title1,title2,title3,title4;
    private TextView des1,des2,des3,des4;



    /**
     * Company entries for the three-column grid. `getinfo2` fills this list on the worker thread
     * and `GridAdapter1` reads it by position.
     */
    private List<ImageListBean> list2;
    /**
     * Advert entries. Indexes 3, 2, 1 and 0 feed tiles `image1` to `image4` in that reversed
     * order, and the click listener of each tile uses the same index.
     */
    private List<ImageListBean> list3;
    /**
     * Company entries for the one-column list in `item2`. It is the only list fetched with the
     * user's area as a filter.
     */
    private List<ImageListBean> list4;

    /**
     * Entries for the endless gallery. `MyGalleryAdapter` maps every gallery position onto this
     * list with a modulo.
     */
    private List<ImageListBean> list5;
    private LeftSliderLayout main_slider_layout;
    private View main_menu_bar;
    private RelativeLayout left_logo;
    private XImageView img_logo_bg;
    private XImageView img_user_logo;
    private TextView text_username;
    private ImageView small_logo;
    /**
     * Avatar URL prefix; the current `AppShareData.userId` is appended to it when `UserLogo` runs.
     */
    private String url_head;
    /**
     * Base64 image text from the last `UserLogo` response; it stays null until that task has
     * finished once.
     */
    private  String loadImg;
    private LinearLayout title_head;
    private ImageView title;
    private RelativeLayout home_container;


    /**
     * The four lists are allocated here and are only cleared and refilled later. Because they are
     * never replaced, the adapters and click listeners that read the fields always see the current
     * contents.
     */
    public OtherView(Context context) {
        super(context);
        new Skip(mContext);
        list2 = new ArrayList<ImageListBean>();
        list3 = new ArrayList<ImageListBean>();
        list4 = new ArrayList<ImageListBean>();
        list5 = new ArrayList<ImageListBean>();

    }

    @Override
    protected void initView() {

        // All view lookups below search this inflated tree, so it must be assigned first.
        mContainer = inflate(R.layout.other_layout, null);

        adLayout=(MyADLayout) mContainer.findViewById(R.id.adlayout);
        open_menu=(Button) mContainer.findViewById(R.id.open_menu);
        scan=(Button) mContainer.findViewById(R.id.scan);
        open_menu.setOnClickListener(this);

        // The scan button opens the capture activity with the back-button extra, independent of
        // the slide-out menu.
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MipcaActivityCapture.class);
                intent.putExtra("ExtraHasBack", true);
                startActivity(intent);
            }
        });
        item0=(LinearLayout) mContainer.findViewById(R.id.item0);
        item1=(LinearLayout) mContainer.findViewById(R.id.item1);
        item2=(LinearLayout) mContainer.findViewById(R.id.item2);
        item4=(LinearLayout) mContainer.findViewById(R.id.item4);
        banner4 = (ImageView) mContainer.findViewById(R.id.banner4);
        UIResize.setLinearResizeUINew2(banner4, 383, 44);
        banner2 = (ImageView) mContainer.findViewById(R.id.banner2);
        UIResize.setLinearResizeUINew2(banner2, 640, 65);

        shopping = mContainer.findViewById(R.id.shopping);
        shop_item1 = (LinearLayout ) mContainer.findViewById(R.id.shop_item1);
        shop_item2 = (LinearLayout ) mContainer.findViewById(R.id.shop_item2);
        shop_item3 = (LinearLayout ) mContainer.findViewById(R.id.shop_item3);
        shop_item4 = (LinearLayout ) mContainer.findViewById(R.id.shop_item4);

        // These four tiles get the same sizes as `image1` to `image4` are given in
        // `CompanyInfo.onPostExecute`, so each image fills its tile.
        UIResize.setLinearResizeUINew2(shop_item1, 256, 310);
        UIResize.setLinearResizeUINew2(shop_item2, 384, 124);
        UIResize.setLinearResizeUINew2(shop_item3, 192, 186);
        UIResize.setLinearResizeUINew2(shop_item4, 192, 186);

        image1 = (MyImageView) mContainer.findViewById(R.id.image1);
        image2 = (MyImageView) mContainer.findViewById(R.id.image2);
        image3 = (MyImageView) mContainer.findViewById(R.id.image3);
        image4 = (MyImageView) mContainer.findViewById(R.id.image4);

        //侧滑
        main_menu_bar = mContainer.findViewById(R.id.main_menu_bar);
        ll_group =(LinearLayout) mContainer.findViewById(R.id.ll_group);
        main_slider_layout = (LeftSliderLayout ) mContainer.findViewById(R.id.main_slider_layout);
        img_logo_bg = (XImageView) mContainer.findViewById(zmj.view.R.id.img_logo_bg);
        img_user_logo = (XImageView) mContainer.findViewById(zmj.view.R.id.img_user_logo);
        text_username = (TextView) mContainer.findViewById(R.id.text_username);
        home = (RadioButton) mContainer.findViewById(R.id.home);
        map = (RadioButton) mContainer.findViewById(R.id.map);
        search = (RadioButton) mContainer.findViewById(R.id.search);
        personal = (RadioButton) mContainer.findViewById(R.id.personal);
        more = (RadioButton) mContainer.findViewById(R.id.more);

        //load logo

        left_logo=(RelativeLayout) mContainer.findViewById(R.id.left_logo);
        // Only the user id is missing from this URL; both the avatar click and the "personal" menu
        // item append it.
        url_head = NetworkConstant.sPortServe()
                + "User_Logo?id=";

        UIResize.setRelativeResizeUINew3(img_logo_bg, 105, 104);
        UIResize.setRelativeResizeUINew3(img_user_logo, 105, 104);

        // Puts the avatar view and the name view into static fields of `StaticConstant`, where
        // code outside this view can reach and update them.
        StaticConstant.currentImageLogo = img_user_logo;
        StaticConstant.currentUser = text_username;
        left_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When signed in, an avatar refresh starts and the personal centre opens with a
                // title. Otherwise login or register opens with request code 0 and the home task
                // marker.
                if (hasUserId()) {
                    new UserLogo().execute(url_head + AppShareData.userId);

                    Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                    intent.putExtra("ExtraTitle", mContext.getString(zmj.view.R.string.my_material));
                    intent.putExtra("ExtraHasBack", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoadOrRegister.class)
                            .putExtra("Extra",LoadOrRegister.TASK_HOME)
                            .putExtra("ExtraHasBack", true);
                    startActivityForResult(intent, 0);
                }

            }
        });
        // loadImg is assigned only by UserLogo, which draws the avatar itself when it arrives.
        if (hasUserId()) {
            if (loadImg != null && !loadImg.equals("")) {
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then leaves the view empty.
                byte[] bs = Base64.decode(loadImg, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0,
                        bs.length);
                img_user_logo.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Hands `adLayout` to the shared async helper to load adverts, and returns `adLayout` right
     * away. The indicator and scrolling setup is applied only when the listener is called.
     */
    public View typeAD() throws Exception {

        mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {

            @Override
            public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,
                                 Async.LoadedFrom from) {
                // The result status is not checked, so this setup runs the same way whatever the
                // load returned. It shows the points, hides the titles and starts auto scrolling.
                adLayout.newPointShow();
                adLayout.hideTitle();
                adLayout.openAutoScroll();
                ((FrameLayout.LayoutParams) adLayout.getADPointLayout()
                        .getLayoutParams()).gravity = Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL;

            }
        });

        return adLayout;
    }

    @Override
    public void onClick(View v) {
        // The five menu ids only reach here while the menu is open, since the `open_menu` case
        // attaches and removes their listeners. Every menu case closes the slider after acting.
        switch (v.getId()) {
            case R.id.home:
                main_slider_layout.close();
                break;

            // Opens the main home activity with `"map"` as its `Extra` value.
            case R.id.map:
                Intent intentMAP = new Intent(mContext,
                        MainHomeActivity.class);
                intentMAP.putExtra("Extra", "map");
                intentMAP.putExtra("ExtraHasBack", true);
                startActivity(intentMAP);
                main_slider_layout.close();
                break;
            case R.id.search:
                // Resets the static search scope to all menus, with an empty channel id and type,
                // before the search screen opens. This way no filter from an earlier search
                // carries over.
                TsouConfig.IS_MENU_SEARCH_ALL = true;
                StaticConstant.searchChid = "";
                StaticConstant.searchType = "";

                Intent intent1 = new Intent(mContext,
                        MainSearchActivity.class);
                intent1.putExtra("ExtraHasBack", true);
                startActivity(intent1);
                main_slider_layout.close();
                break;
            case R.id.personal:
                // Same signed-in check as the avatar click, but here the personal centre opens
                // without the title extra.
                if (hasUserId()) {
                    new UserLogo().execute(url_head + AppShareData.userId);
                    Intent intent = new Intent(mContext,
                            PersonalCenterActivity.class);
                    intent.putExtra("ExtraHasBack", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoadOrRegister.class)
                            .putExtra("Extra",LoadOrRegister.TASK_HOME)
                            .putExtra("ExtraHasBack", true);
                    startActivityForResult(intent, 0);
                }
                main_slider_layout.close();
                break;
            case R.id.more:
                startActivity(new Intent(mContext, MainSettingActivity.class));
                main_slider_layout.close();
                break;
            case R.id.open_menu:
                // Re-initialises the slider with the menu bar and checks `home` on every toggle.
                // When the menu closes, the five buttons lose their listeners; when it opens, they
                // get them back. So menu items respond only while the menu is open.
                main_slider_layout.init(main_menu_bar);

                home.setChecked(true);

                if(main_slider_layout.isOpen()){
                    main_slider_layout.close();
                    home.setOnClickListener(null);
                    map.setOnClickListener(null);
                    search.setOnClickListener(null);
                    personal.setOnClickListener(null);
                    more.setOnClickListener(null);
                }else{
                    main_slider_layout.open();
                    home.setOnClickListener(this);
                    map.setOnClickListener(this);
                    search.setOnClickListener(this);
                    personal.setOnClickListener(this);
                    more.setOnClickListener(this);
                }
                break;

            default:
                break;
        }
    }

    private void initData() {

    }

    /**
     * Any non-empty `AppShareData.userId` counts as signed in; the id has to be non-null for
     * `equals` to be called on it.
     */
    public boolean hasUserId(){
        return !(AppShareData.userId).equals("");
    }

    protected boolean isUserLogin() {
        // Same question as `hasUserId`, but the emptiness test is left to `HelpClass.isEmpty`.
        return !HelpClass.isEmpty(AppShareData.userId);
    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {

        // The cast is unchecked, so the element type is not verified here. A list of another bean
        // type would fail later, when `GridAdapter0` casts each item to `ChannelBean`.
        channelBeans = (List<ChannelBean>) result.list;

        typeAD();

        // A new task starts each time data is attached. Each run appends more views to `item1`,
        // `item2` and `item4`, and this method appends to `item0`, because `addView` adds rather
        // than replaces.
        new CompanyInfo(mContext).execute();


        View view0 = inflate(R.layout.multi_recommend_item0, null);
        XImageView image0 = (XImageView) view0.findViewById(R.id.image0);

        MyGridView myGridView = (MyGridView) view0.findViewById(R.id.gv_normal);
        image0.setVisibility(View.GONE);
        // A `BitmapDrawable` built without a bitmap draws nothing, so pressed grid cells show no
        // highlight.
        myGridView.setSelector(new BitmapDrawable(mContext.getResources()));
        myGridView.setNumColumns(3);
        // At most the first six channels; with 3 columns six entries make two rows.
        myGridView.setAdapter(new GridAdapter0(getContext(), channelBeans.subList(0, Math.min(6, channelBeans.size()))));
        item0.addView(view0);


    }

    /**
     * Makes a blocking network call through `Protocol`, so it belongs on a worker thread;
     * `CompanyInfo.doInBackground` is where it runs.
     */
    public void getinfo2() {
        try {
            Log.e("area2",AppShareData.area);
            String newsListString2 = Protocol.getInstance(mContext).getJsonData(
                    ServersPort.getInstance().Company_List("105754",3));

            // A null, empty or `"[]"` response leaves `list2` empty, so the section shows no
            // cells. Only `AppException` is caught; a runtime error from Gson while parsing is not
            // caught here.
            if (newsListString2 == null || newsListString2.equals("")|| newsListString2.equals("[]")) {
                list2.clear();
                Log.e("adsfasdfa", ""+list2);
                Log.e("2222222222222222222", "null");
            } else {
                // The `TypeToken` keeps the element type `ImageListBean` at runtime; a plain
                // `ArrayList` class would not carry it through erasure.
                Type listType = new TypeToken<ArrayList<ImageListBean>>() {}.getType();
                Gson gson = new Gson();

                list2.clear();
                list2.addAll(gson.fromJson(
                        newsListString2, listType));

                Log.e("222222222222222", ""+list2);
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告
     */
    public void getinfo3() {
        Log.e("area3",AppShareData.area);
        try {
            String newsListString3 = Protocol.getInstance(mContext).getJsonData(
                    ServersPort.getInstance().Adv_List());
            if (newsListString3 == null || newsListString3.equals("") || newsListString3.equals("[]")) {
                list3.clear();
                Log.w("2222222222222222222", "null");
            } else {
                Type listType = new TypeToken<ArrayList<ImageListBean>>() {}
                        .getType();
                Gson gson = new Gson();
                list3.clear();

                list3.addAll(gson.fromJson(newsListString3, listType));

                Log.w("33333333333333", ""+list3);
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    public void getinfo4() {
        Log.e("area4",AppShareData.area);
        try {
            // The area is appended as an `&area=` parameter, so this list changes with
            // `AppShareData.area`, unlike the other three fetches.
            String newsListString4 = Protocol.getInstance(mContext).getJsonData(
                    ServersPort.getInstance().Company_List("105737",3)+"&area="+AppShareData.area);
            if (newsListString4 == null || newsListString4.equals("")|| newsListString4.equals("[]")) {
                list4.clear();
                Log.w("2222222222222222222", "null");
            } else {
                Type listType = new TypeToken<ArrayList<ImageListBean>>() {
                }.getType();
                Gson gson = new Gson();
                list4.clear();

                list4.addAll(gson.fromJson(
                        newsListString4, listType));

                Log.w("4444444444444", ""+list4);
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills `list5` for the gallery, using the same parsing and empty-response handling as
     * `getinfo2`.
     */
    public void getinfo5() {

        try {
            String newsListString5 = Protocol.getInstance(mContext).getJsonData(
                    ServersPort.getInstance().Company_List("105791",3));
            if (newsListString5 == null || newsListString5.equals("")|| newsListString5.equals("[]")) {
                list5.clear();
                Log.w("2222222222222222222", "null");
            } else {
                Type listType = new TypeToken<ArrayList<ImageListBean>>() {
                }.getType();
                Gson gson = new Gson();
                list5.clear();

                list5.addAll(gson.fromJson(
                        newsListString5, listType));

                Log.w("4444444444444", ""+list5);
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder is stored as the tag of the inflated cell, so a recycled cell skips
     * `findViewById`. The grid adapters fill only `imageView`.
     */
    class HolderView {

        MyImageView imageView;
        XTextView time;
        XTextView title;
        TextView line;

    }
    /**
     * Holder for the one-column company rows in `GridAdapter2`. It caches the logo, the three text
     * fields, the logo column and the divider line.
     */
    class HolderView1{

        XImageView imageView2;
        TextView title;
        TextView tel;
        TextView address;
        MyImageView imageView;
        LinearLayout linear_company_item_image;
        LinearLayout llContent;

        ImageView company_line;
    }
    /**
     * Holder for gallery cells, caching the background strip, the title and the picture.
     */
    class HolderView2{
        TextView title;
        MyImageView imageView;
        LinearLayout bg_title;
        TextView time;
        TextView line;
    }

    /**
     * 网格适配器
     *
     */
    public class GridAdapter0<T extends ChannelBean> extends TsouAdapter<T> {
        /**
         * Grid adapter for the channel cells. Items come from the `TsouAdapter` list passed in,
         * which here is the first six channels.
         */
        private LayoutInflater inflater;

        public GridAdapter0(Context context, List<T> list) {
            super(context, list);

            inflater = LayoutInflater.from(context);

        }

        /**
         * A new click listener is set on every bind and replaces the old one, so a recycled cell
         * opens the channel now shown at `position`.
         */
        @Override
        public View getView( final int position, View convertView, ViewGroup parent) {
            HolderView holder;
            if (convertView == null) {
                holder = new HolderView();
                convertView = View.inflate(mContext, R.layout.multi_item, null);
                holder.imageView = (MyImageView) convertView
                        .findViewById(zmj.view.R.id.item_image);
                convertView.setTag(holder);
            } else {
                holder = (HolderView) convertView.getTag();
            }
            UIResize.setLinearResizeUINew2(holder.imageView, 214, 85);

            holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Skip(mContext).skipToListActivity((ChannelBean) getItem(position));
                }
            });

            return convertView;
        }
    }

    /**
     * 网格适配器
     *
     */
    public class GridAdapter1<T extends NewsListBean> extends TsouAdapter<T> {
        /**
         * Grid adapter for the first section. `getView` reads `list2` directly rather than the
         * list it was built with.
         */
        private LayoutInflater inflater;
        private int height;
        public GridAdapter1(Context context, List<T> list) {
            super(context, list);

            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holder;
            if (convertView == null) {
                holder = new HolderView();
                convertView = View.inflate(mContext, R.layout.multi_item, null);
                holder.imageView = (MyImageView) convertView.findViewById(zmj.view.R.id.item_image);
                UIResize.setLinearResizeUINew2(holder.imageView, 200, 200);
                convertView.setTag(holder);

            } else {
                holder = (HolderView) convertView.getTag();
            }
            // Index lookups into `list2` are valid because the adapter was given `list2.subList`
            // of at most three entries. Every `position` is therefore below `list2.size()`.
            holder.imageView.setImageURL(list2.get(position).getLogo());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same `list2` entry is passed twice, with `"0"` as the third argument to
                    // `Skip`.
                    new Skip(mContext).skipToCompanyContentActivity(list2.get(position).getIid(), TypeConstant.COMPANY, "0", "", list2.get(position), list2.get(position));
                }
            });

            return convertView;
        }
    }

    /**
     * 网格适配器
     *
     */
    public class GridAdapter2<T extends NewsListBean> extends TsouAdapter<T> {
        /**
         * One-column adapter for company rows; `getView` reads `list4` directly, which its sublist
         * of at most three entries keeps within range.
         */
        private LayoutInflater inflater;
        private int height;

        public GridAdapter2(Context context, List<T> list) {
            super(context, list);

            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView1 holder;
            if (convertView == null) {
                holder = new HolderView1();
                convertView = View.inflate(mContext, R.layout.new_company_list_item_1, null);

                holder.imageView2 = (XImageView) convertView.findViewById(zmj.view.R.id.item_image);
                holder.title = (TextView) convertView.findViewById(zmj.view.R.id.item_title);
                holder.tel = (TextView) convertView.findViewById(zmj.view.R.id.item_tel);
                holder.address = (TextView) convertView.findViewById(zmj.view.R.id.item_address);
                holder.linear_company_item_image = (LinearLayout) convertView.findViewById(R.id.linear_company_item_image);
                holder.llContent= (LinearLayout) convertView.findViewById(zmj.view.R.id.llContent);

                holder.company_line = (ImageView)convertView.findViewById(R.id.comapny_line);
                // The padding and divider margins are set only when the cell is inflated, so
                // recycled cells keep them from that first setup.
                holder.llContent.setPadding(8,0,0,0);
                // The cast assumes the divider's parent is a `FrameLayout`; otherwise this throws
                // `ClassCastException`.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.company_line.getLayoutParams();
                params.setMargins(27,0,27,0);

                convertView.setTag(holder);

            } else {
                holder = (HolderView1) convertView.getTag();
            }
            // Both calls resize `imageView2` on every bind, and the `UIResize` call runs second.
            holder.imageView2.getLayoutParams().height = (int) AdapterUtils
                    .getImageHeight(AppStart.scaleRate_W, 120);
            UIResize.setLinearResizeUINew2(holder.imageView2, 120, 120);

            // A logo value of `"0.gif"` hides the whole logo column and sets its width to zero, so
            // the text takes the full row.
            if (list4.get(position).getLogo().equals("0.gif")) {
                holder.linear_company_item_image.setVisibility(LinearLayout.GONE);
                holder.linear_company_item_image.getLayoutParams().width = 0;
            } else {
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.imageView2.setImageURL(list4.get(position).getLogo());
            }
            // An empty title, phone or address leaves that `TextView`'s current text unchanged. A
            // non-empty phone or address gets a leading space.
            if (!(TextUtils.isEmpty(list4.get(position).getTitle()))) {
                holder.title.setText(list4.get(position).getTitle());
            }
            if (!(TextUtils.isEmpty(list4.get(position).getTel()))) {
                holder.tel.setText(" " + list4.get(position).getTel());
            }
            if (!(TextUtils.isEmpty(list4.get(position).getAddress()))) {
                holder.address.setText(" " + list4.get(position).getAddress());
            }

            // Position 2 is the last of at most three rows, so its divider is hidden. With fewer
            // than three entries, no divider is hidden.
            if(position==2){
                holder.company_line.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the `list4` entry twice, with `"2501"` as the third argument to
                    // `Skip`.
                    new Skip(mContext).skipToCompanyContentActivity(list4.get(position).getIid(), TypeConstant.COMPANY, "2501", "", list4.get(position), list4.get(position));
                }
            });

            return convertView;
        }
    }





    @Override
    public void OnLeftSliderLayoutStateChanged(boolean bIsOpen) {
    }

    @Override
    public boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev) {
        return false;
    }




    /**
     * `doInBackground` runs the four fetches in order on a worker thread, and `onPostExecute` then
     * builds the sections on the UI thread. `AsyncTask` calls `onPostExecute` only after
     * `doInBackground` returns, so the lists are complete when they are read here.
     */
    public class CompanyInfo extends AsyncTask<Void, Void, Void> {
        private Context context;
        public CompanyInfo(Context context) {
            this.context = context;
        }
        @SuppressLint("NewApi")
        @Override
        protected Void doInBackground(Void... arg0) {
            getinfo2();
            getinfo3();
            getinfo4();
            getinfo5();
            return null;
        }
        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(Void result) {
            // Reuses the channel-grid template: its header image is hidden and its grid is filled
            // with company cells.
            View view1 = inflate(R.layout.multi_recommend_item0, null);
            XImageView xImageView = (XImageView) view1.findViewById(R.id.image0);
            MyGridView myGridView1 = (MyGridView) view1.findViewById(R.id.gv_normal);
            xImageView.setVisibility(View.GONE);
            myGridView1.setSelector(new BitmapDrawable(mContext.getResources()));
            myGridView1.setNumColumns(3);
            myGridView1.setHorizontalSpacing(15);
            // At most the first three entries of list2.
            myGridView1.setAdapter(new GridAdapter1(getContext(),list2.subList(0, Math.min(3, list2.size()))));
            item1.addView(view1);
            //广告
            // A slot whose advert the server did not return stays empty and opens nothing.
            if (list3.size() > 3) image1.setImageURL(list3.get(3).getLogo());
            if (list3.size() > 2) image2.setImageURL(list3.get(2).getLogo());
            if (list3.size() > 1) image3.setImageURL(list3.get(1).getLogo());
            if (list3.size() > 0) image4.setImageURL(list3.get(0).getLogo());

            // Sizes the four advert images to match their tiles as set in `initView`.
            UIResize.setLinearResizeUINew2(image1, 256, 310);

            UIResize.setLinearResizeUINew2(image2, 384, 124);
            UIResize.setLinearResizeUINew2(image3, 192, 186);
            UIResize.setLinearResizeUINew2(image4, 192, 186);

            // Each tile listener reads `list3` at click time. A tile whose index is past the end
            // returns without opening anything, and a later refill of `list3` changes what an open
            // tile shows.
            shop_item1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (list3.size() <= 3) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewShow.class);
                    intent.putExtra("ExtraTitle", "详情");
                    // The page URL is the server base plus `Adv_Page?id=` and the advert's id,
                    // shown in the web view under the title `详情`.
                    intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Adv_Page?id=" + list3.get(3).getId());
                    startActivity(intent);
                }
            });
            shop_item2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (list3.size() <= 2) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewShow.class);
                    intent.putExtra("ExtraTitle", "详情");
                    intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Adv_Page?id=" + list3.get(2).getId());
                    startActivity(intent);
                }
            });
            shop_item3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (list3.size() <= 1) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewShow.class);
                    intent.putExtra("ExtraTitle", "详情");
                    intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Adv_Page?id=" + list3.get(1).getId());
                    startActivity(intent);
                }
            });
            shop_item4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (list3.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewShow.class);
                    intent.putExtra("ExtraTitle", "详情");
                    intent.putExtra("ExtraWebUrl", NetworkConstant.sPortServe() + "Adv_Page?id=" + list3.get(0).getId());
                    startActivity(intent);
                }
            });

            View view2 = inflate(R.layout.multi_recommend_item0, null);
            XImageView xImageView2 = (XImageView) view2.findViewById(R.id.image0);
            MyGridView myGridView2 = (MyGridView) view2.findViewById(R.id.gv_normal);
            xImageView2.setVisibility(View.GONE);
            myGridView2.setSelector(new BitmapDrawable(mContext.getResources()));
            // One column turns the grid into a vertical list of company rows.
            myGridView2.setNumColumns(1);
            // At most three entries of list4. One column gives up to three full-width rows.
            myGridView2.setAdapter(new GridAdapter2(getContext(),list4.subList(0, Math.min(3, list4.size()))));
            item2.addView(view2);
            // The gallery is filled by `MyGalleryAdapter`, whose reported item count is huge
            // whenever `list5` has entries.
            MyGallery gallery = new MyGallery(mContext);
            gallery.setSpacing(25);

            gallery.setAdapter(new MyGalleryAdapter(mContext));
            // Position 18 maps to a `list5` entry through the modulo. For example, with 4 entries
            // it starts on index 18 % 4 = 2, and with 3 entries on index 0.
            gallery.setSelection(18);
            item4.addView(gallery);


        }
    }

    /**
     * Fetches the signed-in user's avatar off the UI thread and draws it.
     */
    public class UserLogo extends AsyncTask<String, Void, String> {
        /**
         * Runs the HTTP GET off the UI thread; `url[0]` must be the full avatar URL built from
         * `url_head` and the user id.
         */
        @Override
        protected String doInBackground(String... url) {
            return Protocol.getInstance(mContext).getHttpGet(url[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            // Keeps the response in `loadImg`, then decodes it as Base64 image bytes. An empty
            // response leaves the current avatar as it was.
            loadImg = result;
            if (!loadImg.equals("")) {
                byte[] bs = Base64.decode(loadImg, Base64.DEFAULT);
                img_user_logo.setImageBitmap(BitmapFactory.decodeByteArray(bs, 0, bs.length));
            }
        }
    }

    /**
     * Adapter for the endless gallery. Every position is reduced modulo `list5.size()`, so the few
     * entries repeat in both directions.
     */
    public class  MyGalleryAdapter extends BaseAdapter{

        private Context context;
        public MyGalleryAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE items so the gallery can be scrolled in either direction
            // without end; every position is mapped back onto list5 with a modulo. An empty list5
            // has no items.
            return list5.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            // With no entries there is nothing to map a position onto, so `null` is returned
            // instead of dividing by zero in the modulo.
            if (list5.isEmpty()) {
                return null;
            }
            return list5.get(position % list5.size());
        }

        @Override
        public long getItemId(int position) {
            // Returns the raw gallery position, not an index into `list5`, so repeated entries get
            // different ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh holder is created on every call, but it is kept only when a new cell is
            // inflated; recycled cells use their tagged holder.
            HolderView2 holder = new HolderView2();
            if(convertView==null){
                convertView = View.inflate(mContext, R.layout.travel_view, null);
                holder.bg_title = (LinearLayout) convertView.findViewById(R.id.bg_title);
                holder.title = (TextView) convertView.findViewById(zmj.view.R.id.title);
                holder.imageView = (MyImageView) convertView.findViewById(R.id.travel_pc);
                convertView.setTag(holder);
            }else{
                holder = (HolderView2) convertView.getTag();
            }
            UIResize.setLinearResizeUINew2(holder.imageView, 280, 280);
            // Position 7 with three entries shows `list5` index 7 % 3 = 1; the title and the click
            // target use the same index.
            holder.imageView.setImageURL(list5.get(position % list5.size()).getLogo());
            holder.title.setText(list5.get(position % list5.size()).getTitle());

            UIResize.setLinearResizeUINew2(holder.bg_title, 280, 70);


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the company content for the entry under this cell, passing it twice
                    // with `"2"` as the third argument to `Skip`.
                    new Skip(mContext).skipToCompanyContentActivity(list5.get(position%list5.size()).getIid(), TypeConstant.COMPANY, "2", "", list5.get(position%list5.size()), list5.get(position%list5.size()));
                }
            });


            return convertView;
        }

    }

}
