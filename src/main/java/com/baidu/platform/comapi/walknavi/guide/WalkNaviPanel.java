/*
 * Runs the walking-navigation screen: it inflates one layout and registers itself with the
 * engine's UI controller, guidance dispatcher and location manager. It then turns engine callbacks
 * into on-screen state: remaining distance and time, GPS and off-route notices, a segment guidance
 * strip, and an exit dialog with a countdown. In the strip, onSimpleGuideInfoUpdate records the
 * current segment in the static SegmentBrowseManager and sets remainPixels. progressHandler and
 * progressRunnable then animate remainPixels in 20 px steps and advance the segment uid; a swipe
 * on the text view switches to SegmentBrowseView. The call order is constructor, then ready()
 * (initViews before registerListeners), then lifecycle callbacks, then release().
 */
package com.baidu.platform.comapi.walknavi.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.WalkNaviEngine;
import com.baidu.platform.comapi.walknavi.guide.data.GuideSettings;
import com.baidu.platform.comapi.walknavi.guide.data.NaviModeState;
import com.baidu.platform.comapi.walknavi.guide.ui.GuideInfoView;
import com.baidu.platform.comapi.walknavi.guide.ui.NavigationCallback;
import com.baidu.platform.comapi.walknavi.guide.ui.WalkMapController;
import com.baidu.platform.comapi.walknavi.guide.util.ToastUtils;
import com.baidu.platform.comapi.walknavi.segmentbrowse.BrowseMode;
import com.baidu.platform.comapi.walknavi.segmentbrowse.SegmentBrowseManager;
import com.baidu.platform.comapi.walknavi.segmentbrowse.SegmentRouteModel;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.AutoTextView;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.DimenUtils;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.ProgressBarView;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.SegmentBrowseView;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.SegmentWidgetUtils;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.TestLinearLayout;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.TestScaleView;
import com.baidu.platform.comapi.walknavi.segmentbrowse.widget.TextViewOne;
import com.baidu.platform.comapi.walknavi.widget.CustomDialog;
import com.baidu.platform.comapi.walknavi.widget.CustomDialog.ButtonClickListener;
import com.baidu.platform.comapi.wnplatform.guidance.GuideUpdateType;
import com.baidu.platform.comapi.wnplatform.guidance.RouteGuideKindMapper;
import com.baidu.platform.comapi.wnplatform.log.Logger;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;
import com.baidu.platform.comapi.wnplatform.routedata.SegmentDataManager;
import com.baidu.platform.comapi.wnplatform.routedata.TrafficDataManager;
import com.baidu.platform.comapi.wnplatform.stats.StatisticsReporter;
import com.baidu.platform.comapi.wnplatform.util.DistanceFormatter;
import com.baidu.platform.comapi.wnplatform.util.screen.DensityHelper;
import com.baidu.platform.comapi.wnplatform.walkmap.WalkMapListener;
import com.flyco.tablayout.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 步行导航面板
 */
public class WalkNaviPanel extends WalkNaviBasePanel {

	/**
	 * Set by the constructor and cleared by release(); once it is null, isInvalid() reports true
	 * and the dialog and toast paths skip their work.
	 */
	private Activity activity;
	private View rootView = null;
	private GuideInfoView guideInfoView; 
	private WalkMapController walkMapController;

	private NavigationCallback mNavigationCallback = null;
	
	private CustomDialog mNavigationDialog;
	private CustomDialog mLocationDialog;
	/**
	 * Bound to the thread that builds the panel and hosts idleTask, enterButtonTask and
	 * exitDialogTask. release() clears it and sets it to null, so any later scheduling call does
	 * nothing.
	 */
	private Handler mHandler = new Handler();
	private TextView distanceView;
	private TextView timeView;
	private TestScaleView scaleView;
	/**
	 * Starts true, so no location dialog is shown and no reroute event reaches the state machine
	 * before the first onResume.
	 */
	private boolean paused = true;
	private TextView hintView;
	private LinearLayout bottomBar;
	/**
	 * Created only by showExitDialog when a countdown is wanted; the dialog's buttons check it for
	 * null before driving the exit.
	 */
	private ExitCountdownTimer mCountDownTimer = null;
	/**
	 * Counts down the exit dialog's confirm label once a second and leaves navigation when the
	 * time runs out.
	 */
	public class ExitCountdownTimer extends CountDownTimer {

		Activity activity;
		CustomDialog dialog;

		public ExitCountdownTimer(long millisInFuture, long countDownInterval, 
				Activity activity, CustomDialog dialog) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (dialog != null) {
				Button confirmButton = (Button) dialog.getConfirmButton();
				// The label shows the whole seconds left minus one. For example, 6500 ms remaining
				// gives 6500 / 1000 = 6, and 6 - 1 = 5.
				confirmButton.setText("确定(" + 
						(millisUntilFinished / 1000 - 1) + ")");
			}
		}

		@Override
		public void onFinish() {
			// Exits first, then dismisses the dialog only while the activity is alive. The
			// negative button also calls this method directly to exit at once.
			exitNavigation();
			if (activity != null && !activity.isFinishing()) {
				dialog.dismiss();		
			}
		}

	}
	private TestLinearLayout topLayout;
	private FrameLayout contentContainer;
	private TextViewOne guideTextView;
	private ProgressBarView progressView;
	private SegmentBrowseView segmentBrowseView;
	private TestLinearLayout bottomLayout;
	/**
	 * Walked distance in km, rounded to one decimal, divided by route distance in km.
	 * onRouteProgressUpdate sets it and reportDistanceStats buckets it.
	 */
	private double completedRatio;
	/**
	 * Pixel position of the current segment's progress marker. Both the animation handler and
	 * onSimpleGuideInfoUpdate read and write it, and both compare it with screenWidth *
	 * thresholdRatio.
	 */
	private int remainPixels = 0;
	private boolean advanced = false;
	/**
	 * Loaded only when the view mode is not plain, and recycled and set to null in release(), so a
	 * reader must check each one for null.
	 */
	public Bitmap straightIcon = null;
	public Bitmap leftIcon = null;
	public Bitmap rightIcon = null;
	private boolean exitFlag = false;

	/**
	 * Each message with what == 1 is one animation step. Other message codes are ignored.
	 */
	private Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Logger.debug("aaa", "" + (int)(SegmentBrowseManager.screenWidth * SegmentBrowseManager.getThresholdRatio()));
				// Once the marker is at or under the threshold it moves 20 px per step. For
				// example, with screenWidth 1080 and a ratio of 0.5 the threshold is 540, so 540
				// goes to 520 and then 500.
				if (remainPixels <= (int)(SegmentBrowseManager.screenWidth * SegmentBrowseManager.getThresholdRatio())) {
					Logger.debug("walk engine", "handlemessage == "+remainPixels);
					Logger.debug("walk engine", "curid"+SegmentBrowseManager.getCurrentUid());
					remainPixels -= 20;
					advanced = true;
				}

				// A negative value means the segment is used up: the pending step is cancelled,
				// and the uid moves on unless it is already the last one.
				if (remainPixels < 0) {
					int uid = SegmentBrowseManager.getCurrentUid();
					if (progressRunnable != null && progressHandler != null) {
						progressHandler.removeCallbacks(progressRunnable);
					}
					if (uid == SegmentBrowseManager.getFinalUid()) {
						// At the last segment the method returns here without pushing the negative
						// value to the views, so the marker stays where it was.
						return;
					}else{
						uid += 1;
						Logger.info("trace13", "handle uid"+uid+"width"+remainPixels);
						SegmentBrowseManager.setCurrentUid(uid);
						// The next segment starts from the position SegmentBrowseManager gives for
						// it.
						remainPixels = SegmentBrowseManager.getSegmentPosition();
						Logger.debug("walk engine", "handlemessage width<0== "+remainPixels);
						Logger.debug("walk engine", "finalid"+SegmentBrowseManager.getFinalUid());
						Logger.debug("walk engine", "curid"+SegmentBrowseManager.getCurrentUid());
					}
				}

				if (guideTextView != null) {
					guideTextView.updateOffset(remainPixels);
				}
				if (progressView != null) {
					progressView.updateProgress(remainPixels);
				}

				// Another step is queued 20 ms later unless the marker has reached the segment
				// position, which is what ends the loop.
				if (remainPixels != SegmentBrowseManager.getSegmentPosition() && progressHandler!=null && progressRunnable!=null) {
					progressHandler.postDelayed(progressRunnable, 20);
				}
			}
		}
	};
	/**
	 * dispatchMessage runs handleMessage at once on the calling thread instead of queueing it, so
	 * each run is exactly one step. Steps repeat only through the postDelayed call in the handler.
	 */
	private Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			Message msg = Message.obtain();
			msg.what = 1;
			if (progressHandler != null) {
				progressHandler.dispatchMessage(msg);
			}
		}
	};
	/**
	 * Has no body. onUserInteraction posts it 20 s after each interaction and cancelIdleTask
	 * removes it; running it changes nothing.
	 */
	final Runnable idleTask = new Runnable(){
		@Override
		public void run() {
			//do nothing
		}
	};

	/**
	 * When the delay ends, it fires the state machine's button event only if the map is still
	 * dragged, so a map that was already recentred sends nothing.
	 */
	private Runnable enterButtonTask = new Runnable() {

		@Override
		public void run() {
			if (WalkNaviEngine.getInstance().getNaviGuidance().isMapDragged()) {
				WalkNaviEngine.getInstance().getStateMachine().run("[回车位]按钮点击");
			}
		}
	};
	/**
	 * Switching back to guidance also marks guidance as shown on the map. Switching to segment
	 * browse swaps the content area for a new SegmentBrowseView.
	 */
	private WalkMapController.ModeListener mMapModeListener = new WalkMapController.ModeListener(){
		@Override
		public void onModeChanged(BrowseMode mode) {
			if (mode == BrowseMode.REFRESH_GUIDANCE) {
				SegmentBrowseManager.setBrowseState(BrowseMode.REFRESH_GUIDANCE);
				WalkNaviEngine.getInstance().getNaviGuidance().enterGuidanceMode();
				if (walkMapController != null) {
					walkMapController.setGuidanceShown(true);
				}
			} else if (mode == BrowseMode.REFRESH_SEGMENTBROWSE) {
				//分段浏览模式
				SegmentBrowseManager.setBrowseState(BrowseMode.GUIDING_TO_SEGMENTBROWSE);
				// The browse state is set before the engine enters segment browse mode, and the
				// segment-browsing flag is set before the view is built.
				WalkNaviEngine.getInstance().getNaviGuidance().enterSegmentBrowseMode();
				//显示分段浏览模块
				contentContainer.removeAllViews();

				WalkNaviEngine.getInstance().getNaviGuidance().setSegmentBrowsing(true);
				segmentBrowseView =new SegmentBrowseView(activity, WalkNaviPanel.this);
				contentContainer.addView(segmentBrowseView);
			}

		}
	};
	/**
	 * Stays -1 until the first route progress update. reportDistanceStats then leaves the distance
	 * bucket at -1.
	 */
	private int addDistance = -1;

	/**
	 * Only inflates the layout, loads the icons, reports the hour and copies route data from the
	 * engine. The child views are looked up later, in ready().
	 */
	public WalkNaviPanel(Activity activity) {
		this.activity = activity;
		rootView = activity.getLayoutInflater().inflate(com.sh.shjson.R.attr.actionBarStyle, null);
		loadIcons();
		logTimeOfDay();
		loadSegmentData();
		loadTrafficData();
	}
	/**
	 * Fills three parallel arrays of the size the engine reports and hands them to
	 * TrafficDataManager. A count of zero leaves the manager untouched. It runs again after every
	 * completed reroute.
	 */
	private void loadTrafficData() {
		int size = WalkNaviEngine.getInstance().getNaviGuidance().getTrafficCount();

		Logger.debug("tag", "traffic size:"+size);
		if (size != 0) {
			int[] positionList = new int[size];
			int[] jamDistList = new int[size];
			int[] jamTimeList = new int[size];
			WalkNaviEngine.getInstance().getNaviGuidance().getTrafficInfo(positionList, jamDistList, jamTimeList);

			TrafficDataManager.getInstance().setData(activity, positionList, jamDistList, jamTimeList);
		}
	}
	/**
	 * The arrays hold two fewer entries than the route node count; for example, 5 nodes give
	 * arrays of 3. A route of 2 nodes or fewer loads nothing.
	 */
	private void loadSegmentData() {
		int size = WalkNaviEngine.getInstance().getNaviGuidance().getRouteNodeCount();

		Logger.debug("tag", "all size:"+size);

		if (size > 2) {
			int[] positionList = new int[size-2];
			int[] differDistList = new int[size-2];
			int[] differTimeList = new int[size-2];
			WalkNaviEngine.getInstance().getNaviGuidance().getRouteNodeInfo(positionList, differDistList, differTimeList);
			SegmentDataManager.getInstance().setData(activity, positionList, differDistList, differTimeList);
		}
	}
	/**
	 * Reports the local hour, from 0 to 23, as the "time" parameter.
	 */
	private void logTimeOfDay() {
		Time time = new Time();
		time.setToNow();
		int hour = time.hour;
		StatisticsReporter.getInstance().putParam("time", hour);
		StatisticsReporter.getInstance().report("FootNaviPG.timezone");
	}
	private void loadIcons() {
		if (activity == null) {
			return;
		}
		Resources resources = activity.getResources();

		if (WalkNaviEngine.getInstance().getViewMode() != WalkNaviEngine.VIEW_MODE_PLAIN) {
			straightIcon = BitmapFactory.decodeResource(resources, 2130837580);
			leftIcon = BitmapFactory.decodeResource(resources, 2130837581);
			rightIcon = BitmapFactory.decodeResource(resources, 2130837582);
		}
	}
	/**
	 * Only bitmaps that are not yet recycled get recycled and set to null. A bitmap that was
	 * already recycled keeps its reference.
	 */
	private void recycleIcons() {
		if (straightIcon != null && !straightIcon.isRecycled()) {
			straightIcon.recycle();
			straightIcon = null;
		}
		if (leftIcon != null && !leftIcon.isRecycled()) {
			leftIcon.recycle();
			leftIcon = null;
		}
		if (rightIcon != null && !rightIcon.isRecycled()) {
			rightIcon.recycle();
			rightIcon = null;
		}
	}

	@Override
	public void release() {
		unregisterListeners();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		if (progressHandler != null) {
			progressHandler.removeCallbacks(progressRunnable);
		}
		if (mNavigationDialog != null) {
			mNavigationDialog.dismiss();
		}
		if (mLocationDialog != null) {
			mLocationDialog.dismiss();
		}
		activity = null;
		if (guideInfoView != null) {
			guideInfoView.release();
		}
		if (walkMapController != null) {
			walkMapController.release();
		}
		mNavigationCallback = null;
		recycleIcons();
		hintView = null;
	}

	@Override
	public boolean ready() {
		initViews();
		registerListeners();
		return true;
	}

	@Override
	public boolean isInvalid() {
		return rootView == null || activity == null;
	}

	/**
	 * Sets the static screen width that all pixel math in the segment strip depends on, so it must
	 * run before any guide update arrives.
	 */
	private void initViews() {
		guideInfoView = new GuideInfoView(this, rootView);
		walkMapController = new WalkMapController(activity, this, rootView);

		//获转得屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 

		SegmentBrowseManager.screenWidth = dm.widthPixels;
		Logger.debug("walk engine", "screen width"+SegmentBrowseManager.screenWidth);

		walkMapController.setModeListener(mMapModeListener);

		contentContainer = (FrameLayout)rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_holo_light);
		topLayout = (TestLinearLayout)rootView.findViewById(com.sh.shjson.R.drawable.abc_popup_background_mtrl_mult);
		bottomLayout = (TestLinearLayout)rootView.findViewById(com.sh.shjson.R.drawable.abc_menu_hardkey_panel_mtrl_mult);

		bottomBar = (LinearLayout) rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_background_transition_holo_dark);
		TextView exitTextView = (TextView) rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_background_transition_holo_light);
		distanceView = (TextView) rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_disabled_holo_dark);
		timeView = (TextView) rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_disabled_holo_light);
		scaleView = (TestScaleView)rootView.findViewById(com.sh.shjson.R.drawable.abc_list_selector_holo_dark);
		// The summary bundle fills the initial distance and time labels; onRemainInfoUpdate later
		// overwrites them.
		Bundle data = WalkNaviEngine.getInstance().getRouteSummary();
		if (data != null) {
			distanceView.setText(data.getString("distance"));
			timeView.setText(data.getString("time"));
		}

		// With navi type 4 the bar is shown and its exit label replaced. Otherwise the scale view
		// is shown as well. Type 4 also skips simple guide updates and relies on compass updates.
		if (WalkNaviEngine.getInstance().getNaviType() == 4) {
			bottomBar.setVisibility(View.VISIBLE);	
			exitTextView.setText("全程");

		}else{
			bottomBar.setVisibility(View.VISIBLE);
			scaleView.setVisibility(View.VISIBLE);
		}
		SegmentWidgetUtils.init(SegmentBrowseManager.getScreenInfo(activity));
	}

	@Override
	public int getBottomHeight() {
		if (contentContainer != null && bottomBar != null) {
			return contentContainer.getHeight() + bottomBar.getHeight();
		}else {
			return 50;
		}
	}

	@Override
	public View getContentView() {
		return rootView;
	}

	@Override
	public void onResume() {
		paused = false;	
		if (WalkNaviEngine.getInstance().getNaviType() != 4) {
			refreshLocationPrompt();
		}

		if (walkMapController != null) {
			walkMapController.onResume();
		}
	}

	@Override
	public void onPause() {
		paused = true;	
	}

	@Override
	public void onGuideRefresh() {
		refreshGuideState();			

		if (walkMapController != null) {
			walkMapController.refresh();
		}
	}

	@Override
	public void onUserInteraction() {
		if (walkMapController != null) {
			walkMapController.refresh();
		}

		if (mHandler != null) {
			if (idleTask != null) {
				mHandler.removeCallbacks(idleTask);	
				mHandler.postDelayed(idleTask, 20*1000);
			}
		}
	}

	public void cancelIdleTask() {
		if (mHandler != null) {
			if (idleTask != null) {
				mHandler.removeCallbacks(idleTask);	
			}
		}
	}

	@Override
	public void setNavigationCallback(NavigationCallback callback) {
		mNavigationCallback = callback;
	}

	/**
	 * The dialog is built once and then reused. The positive button opens the system location
	 * settings and shows a toast if that fails; both the negative button and cancelling exit
	 * navigation. Any exception while building or showing it is ignored.
	 */
	private void showLocationDialog() {
		if (activity == null) {
			return;
		}
		try {

			if (null == mLocationDialog) {
				mLocationDialog = new CustomDialog(activity)
						.setTitleText(activity.getResources().getString(com.lansatix.housekeeper.R.id.CTRL))
						.setMessageText(activity.getResources().getString(R.id.LEFT))
						.setPositiveText(activity.getResources().getString(com.lansatix.housekeeper.R.id.META))
						.showPositiveButton().setPositiveListener(new ButtonClickListener() {

							@Override
							public void onClick() {
								try {
									Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									activity.startActivity(intent);
								} catch (Exception e) {
									if (activity != null) {
										ToastUtils.show(activity, activity.getResources().getString(R.id.NORMAL));
									}
								}
							}
						}).setNegativeText(activity.getResources().getString(com.lansatix.housekeeper.R.id.FUNCTION))
						.setNegativeListener(new ButtonClickListener() {

							@Override
							public void onClick() {
								exitWithToast();
							}
						});
				mLocationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						exitWithToast();
					}
				});
			}
			if (activity != null && !activity.isFinishing()) {
				mLocationDialog.show();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The reference is dropped only while the activity is alive, so the next prompt builds a new
	 * dialog.
	 */
	private void dismissLocationDialog() {
		try {
			if (null != mLocationDialog) {
				if (activity != null && !activity.isFinishing()) {
					if (mLocationDialog.isShowing()) {
						mLocationDialog.dismiss();
					}
					mLocationDialog = null;		
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onGuideInfoUpdate(Bundle guideInfo) {
	}

	@Override
	public void onSimpleGuideInfoUpdate(Bundle guideInfo) {
		Logger.log("call onSimpleGuideInfoUpdate");
		if (WalkNaviEngine.getInstance().getNaviType() == 4) {
			return;
		}

		// This must be computed before the uid below is changed, because it decides whether the
		// text and progress views are rebuilt.
		boolean isInitSegment = SegmentBrowseManager.getCurrentUid() == -1 || SegmentBrowseManager.getBrowseState() == BrowseMode.REFRESH_GUIDANCE;

		int updateType = guideInfo.getInt("simpleUpdateType");
		if (updateType == GuideUpdateType.Kind.NONE || updateType == GuideUpdateType.Kind.RESET) {
			return;
		}

		int distToNext = guideInfo.getInt("nRemainDist");
		int distToEnd = guideInfo.getInt("nStartDist");

		GuideSettings.fillDistance(guideInfo, 1, distToNext, distToEnd);

		guideInfoView.updateGuideInfo(guideInfo);
		// This listener is attached only when the views are rebuilt. "stop" is only logged; every
		// other non-empty state switches to segment browsing.
		TextViewOne.OnStateListener textViewListener = new TextViewOne.OnStateListener(){

			@Override
			public void onStateChanged(String state) {
				if (TextUtils.isEmpty(state)) {
					return;
				}
				if (state.equals("stop")) {
					Logger.debug("view listener","stop");
				}else{
					Logger.debug("view listener","finish");
					switchSegment(state);
				}
			}
		};
		if (guideInfo.containsKey("uid") ) {
			int uid = guideInfo.getInt("uid");
			Logger.info("trace12", "uid--->"+uid);
			// The arrival text maps the update onto the final segment uid, in both the bundle and
			// the local variable.
			if (guideInfo.containsKey("usGuideText") && guideInfo.getString("usGuideText").equals("到达目的地")) {
				if (guideInfo != null) {
					Logger.debug("walk engine", "目的地data"+guideInfo.toString());
				}
				guideInfo.putInt("uid", SegmentBrowseManager.getFinalUid());
				uid = SegmentBrowseManager.getFinalUid();
			}
			Logger.debug("walk engine", "contains uid"+uid);
			if (guideInfo != null) {
				Logger.debug("walk engine", "data"+guideInfo.toString());
			}

			// The incoming uid is adopted when it matches the current one, when no segment is set
			// yet (-1), or when returning from a refresh-guidance state.
			if (uid == SegmentBrowseManager.getCurrentUid() || SegmentBrowseManager.getCurrentUid() == -1 || SegmentBrowseManager.getBrowseState() == BrowseMode.REFRESH_GUIDANCE) {
				//相同段落或者初始分段
				Logger.debug("set uid", "onsimple uid"+uid+"width"+remainPixels);
				SegmentBrowseManager.setCurrentUid(uid);
				Logger.debug("walk engine", "set uid*****"+guideInfo.getInt("uid"));
				SegmentRouteModel sr = new SegmentRouteModel();				
				sr.setUid(guideInfo.getInt("uid"));
				sr.setGuideType(SegmentWidgetUtils.getGuideType(guideInfo,false));
				sr.setGuideText(SegmentWidgetUtils.getGuideText(guideInfo));
				if (guideInfo.containsKey("usGuideText")) {
					sr.setGuideText(guideInfo.getString("usGuideText"));
				}
				if (guideInfo.containsKey("enGuideType")) {
					int enguidetype = guideInfo.getInt("enGuideType");

					// enGuideType is used as an index into RouteGuideKind.values(), so a value
					// outside that range throws.
					sr.setGuideType(RouteGuideKindMapper.map(RouteGuideKind.values()[enguidetype]));
				}

				//最后一段设置20
				if (uid == SegmentBrowseManager.getFinalUid()) {
					// The final segment always gets a length of 20 and a remaining distance of 20.
					sr.setParagraphLength(20);
					SegmentBrowseManager.setRemainDistance(20);

				}else{
					if (guideInfo.containsKey("nParagraphLength")) {
						sr.setParagraphLength(guideInfo.getInt("nParagraphLength"));
						Logger.debug("get simple route model", "wroutemessagemodel"+sr.toString());
						if (guideInfo.containsKey("nRemainDist")) {	
							// A remaining distance equal to the paragraph length is stored as one
							// less; for example, 120 and 120 give 119.
							if (guideInfo.getInt("nRemainDist") == guideInfo.getInt("nParagraphLength")) {
								SegmentBrowseManager.setRemainDistance(guideInfo.getInt("nRemainDist")-1);
							}else{
								SegmentBrowseManager.setRemainDistance(guideInfo.getInt("nRemainDist"));
							}
						}
					}	
				}
				SegmentBrowseManager.setRouteModel(sr);

				// -1 means no ratio is known. Otherwise the ratio scales the screen width; for
				// example, 0.25 * 1080 gives 270 px.
				if (SegmentBrowseManager.getProgressRatio() != -1) {
					remainPixels = (int)(SegmentBrowseManager.getProgressRatio()* SegmentBrowseManager.screenWidth);
				}
			}

			// A new uid arrived while a segment is active. If the marker is still at or past the
			// threshold, it is snapped to the threshold, the animation starts 400 ms later, and
			// the update stops here.
			if (uid != SegmentBrowseManager.getCurrentUid() && SegmentBrowseManager.getCurrentUid() != -1) {	
				if (remainPixels >= (int)(SegmentBrowseManager.getThresholdRatio()* SegmentBrowseManager.screenWidth)) {		
					Logger.info("trace12", "pengzhuang"+uid);
					//如果当前段落走完，执行下一段落
					remainPixels = (int)(SegmentBrowseManager.getThresholdRatio()* SegmentBrowseManager.screenWidth);
					if (guideTextView != null) {
						// The text offset is the screen width minus 90 dp. For example, at width
						// 1080 and 270 px for 90 dp, f = 0.25 and the offset is 810.
						float f = (float)(DimenUtils.dpToPx(activity, 90.0F))/SegmentBrowseManager.screenWidth;
						guideTextView.updateOffset((int)((1-f)*SegmentBrowseManager.screenWidth));
					}
					if (progressView != null) {
						progressView.updateProgress(remainPixels);
					}

					if (progressRunnable!=null && progressHandler!=null) {
						progressHandler.removeCallbacks(progressRunnable);
						progressHandler.postDelayed(progressRunnable,400);
					}
					return;
				}
			}			
			// The uid differs and the marker is already at or under the threshold, so the running
			// animation handles the move and this update is dropped.
			if (uid != SegmentBrowseManager.getCurrentUid() && remainPixels <= (int)(SegmentBrowseManager.getThresholdRatio()* SegmentBrowseManager.screenWidth)) {

				return;
			}	
		}

		// Builds a new text view and progress bar. The bottom layout is added before the top one,
		// so in the FrameLayout the top layout is drawn above it.
		if (isInitSegment) {
			if (contentContainer == null) {
				return;
			}
			contentContainer.removeAllViews();
			guideTextView = new TextViewOne(activity);
			guideTextView.setStateListener(textViewListener);

			if (topLayout != null) {
				topLayout.removeAllViews();
				topLayout.addView(guideTextView);
			}

			progressView = new ProgressBarView(activity,this);

			if (bottomLayout != null) {
				bottomLayout.removeAllViews();
				bottomLayout.addView(progressView);
			}

			if (bottomLayout != null) {
				contentContainer.addView(bottomLayout);
			}
			if (topLayout != null) {
				contentContainer.addView(topLayout);
			}
			SegmentBrowseManager.setBrowseState(BrowseMode.GUIDING); 
		}

		// Without a rebuild, the marker resets to the initial position and the guide text updates
		// in place.
		if (!isInitSegment) {
			remainPixels = SegmentBrowseManager.getInitialPosition();

			if (progressView != null) {
				progressView.updateProgress(remainPixels);
			}
			if (guideInfo.containsKey("usGuideText")) {
				if (guideTextView != null) {
					Logger.debug("walk engine", "guidetext"+guideInfo.getString("usGuideText"));
					guideTextView.setGuideText(guideInfo.getString("usGuideText"));
				}
			}
		}

	}


	/**
	 * Stops the animation, moves the engine into segment browsing, and shifts the uid by one for
	 * "next" or "last"; any other state keeps the uid. Failures are printed and otherwise ignored.
	 */
	private void switchSegment(String state) {
		//开始分段浏览
		try {
			int uid;
			if (progressHandler != null && progressRunnable != null) {
				progressHandler.removeCallbacks(progressRunnable);
			}

			StatisticsReporter.getInstance().report("FootNaviPG.segment");
			SegmentBrowseManager.setBrowseState(BrowseMode.GUIDING_TO_SEGMENTBROWSE);
			WalkNaviEngine.getInstance().getStateMachine().run("强诱导转到分段");
			WalkNaviEngine.getInstance().getNaviGuidance().enterSegmentBrowseMode();

			contentContainer.removeAllViews();          
			if (guideTextView != null) {
				guideTextView.stopScroll();
			}
			if (walkMapController != null) {
				walkMapController.setGuidanceShown(false);
			}
			uid = SegmentBrowseManager.getCurrentUid();
			if (state.equals("next")) {
				Logger.debug("chang view", "next");
				uid+=1;
				SegmentBrowseManager.setCurrentUid(uid);
			}else if (state.equals("last")) {
				Logger.debug("chang view", "last");
				uid-=1;
				SegmentBrowseManager.setCurrentUid(uid);

			}
			segmentBrowseView =new SegmentBrowseView(activity, WalkNaviPanel.this);
			contentContainer.addView(segmentBrowseView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRemainInfoUpdate(Bundle guideInfo) {
		guideInfoView.updateGuideInfo(guideInfo);

		int updateType = guideInfo.getInt("updatetype");
		if (updateType == GuideUpdateType.Kind.REMAIN_INFO) {
			int leftRouteDistance = guideInfo.getInt("totaldist");
			int leftRouteTime = guideInfo.getInt("totaltime");

			StringBuffer distanceBuffer = new StringBuffer();
			DistanceFormatter.formatDistance(leftRouteDistance, DistanceFormatter.Language.ZH, distanceBuffer);
			setDistanceText(distanceBuffer.toString());
			setTimeText(DistanceFormatter.formatTime(leftRouteTime, 2));
			if (scaleView != null) {
				int totalDistance = WalkNaviEngine.getInstance().getRouteInfo().getTotalDistance();

				scaleView.setProgress(totalDistance-leftRouteDistance, totalDistance);
			}
		}
	}

	@Override
	public void onGuideIconUpdate(byte[] iconData) {
		if (iconData != null && iconData.length > 0) {
			guideInfoView.updateIcon(iconData);
		}
	}
	@Override
	public void onRouteProgressUpdate(Bundle guideInfo) {

		double addKm = 0;
		float routeDistKm = 0;
		try {
			float addDistKm = guideInfo.getInt("AddDist") / 1000.0F;
			addDistance  = guideInfo.getInt("AddDist");
			BigDecimal addDistDecimal = new BigDecimal(addDistKm);
			addKm  = addDistDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

			routeDistKm = guideInfo.getInt("RouteDist") / 1000.0F;

			float cals = guideInfo.getFloat("calorie");
			Logger.log("walk cal"+":"+cals+"or:"+guideInfo.getFloat("calorie"));
			BigDecimal calsDecimal = new BigDecimal(cals);
			// Calories are rounded to one decimal and then cut to an int; for example, 12.96
			// becomes 13.0 and then 13.
			double roundedCals = calsDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
			if (walkMapController != null) {
				walkMapController.setCalorie((int) roundedCals);
			}

		} catch (Exception e) {
			Logger.log("exception"+e.getMessage());
		}
		completedRatio = addKm / routeDistKm;

	}

	/**
	 * A ratio of 0.26 becomes 26, which is bucket 0. A ratio outside 0 to 100 adds no ratio
	 * parameter, but the report is still sent.
	 */
	private void reportDistanceStats() {
		int ratio = (int) (completedRatio * 100);
		if (ratio >= 0 && ratio < 30) {
			StatisticsReporter.getInstance().putParam("ratio", 0);
		} else if (ratio >= 30 && ratio < 50) {
			StatisticsReporter.getInstance().putParam("ratio", 1);
		} else if (ratio >= 50 && ratio < 80) {
			StatisticsReporter.getInstance().putParam("ratio", 2);
		}else if (ratio >= 80 && ratio <= 100) {
			StatisticsReporter.getInstance().putParam("ratio", 3);
		}

		StatisticsReporter.getInstance().report("FootNaviPG.realDisAndTotalDisRatio");

		// For example, an addDistance of 1250 falls in bucket 4. The initial -1 matches no range
		// and stays -1.
		int distanceBucket = -1;
		if (addDistance >= 0 && addDistance <= 100) {
			distanceBucket = 0;
		} else if (addDistance > 100 && addDistance <= 300) {
			distanceBucket = 1;
		} else if (addDistance > 300 && addDistance <= 500) {
			distanceBucket = 2;
		} else if (addDistance > 500 && addDistance <= 1000) {
			distanceBucket = 3;
		} else if (addDistance > 1000 && addDistance <= 2000) {
			distanceBucket = 4;
		} else if (addDistance > 2000 && addDistance <= 5000) {
			distanceBucket = 5;
		} else if (addDistance > 5000 && addDistance <= 10000) {
			distanceBucket = 6;
		} else if (addDistance > 10000) {
			distanceBucket = 7;
		}

		StatisticsReporter.getInstance().putParam("distance", distanceBucket);
		StatisticsReporter.getInstance().report("FootNaviPG.navDistance");
	}

	@Override
	public void onCompassInfoUpdate(Bundle info) {
		Logger.log("onCompassInfoUpdate"+info.toString());
		if (WalkNaviEngine.getInstance().getNaviType() == 4) {
			if (info.containsKey("uid")) {
				SegmentBrowseManager.setCurrentUid(info.getInt("uid"));
				SegmentRouteModel sr = new SegmentRouteModel();
				sr.setUid(info.getInt("uid"));
				sr.setGuideType(SegmentWidgetUtils.getGuideType(info, false));
				sr.setGuideText(SegmentWidgetUtils.getGuideText(info));
				if (info.containsKey("usGuideText")) {
					sr.setGuideText(info.getString("usGuideText"));
				}
				if (info.containsKey("enGuideType")) {
					int enguidetype = info.getInt("enGuideType");

					sr.setGuideType(RouteGuideKindMapper.map(RouteGuideKind.values()[enguidetype]));
				}

				if (info.containsKey("nParagraphLength")) {
					sr.setParagraphLength(info.getInt("nParagraphLength"));

				}
				SegmentBrowseManager.setRouteModel(sr);

				contentContainer.removeAllViews();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						WalkNaviEngine.getInstance().getStateMachine().runEntryState();
					}
				}, 500);
				WalkNaviEngine.getInstance().getNaviGuidance().setSegmentBrowsing(true);
				segmentBrowseView =new SegmentBrowseView(activity,WalkNaviPanel.this);
				contentContainer.addView(segmentBrowseView);
			}
		}	
	}

	@Override
	public void onRouteFarAway(Message message) {
		StatisticsReporter.getInstance().report("FootNaviPG.farAway");

		contentContainer.removeAllViews();

		SegmentBrowseManager.reset();

		AutoTextView waitTextView = new AutoTextView(activity, "您已偏离路线", 2130837567);
		if (WalkNaviEngine.getInstance().getViewMode() != WalkNaviEngine.VIEW_MODE_PLAIN) {
			waitTextView.setBackgroundResource(2130837580);
		}
		contentContainer.addView(waitTextView);
		SegmentBrowseManager.setBrowseState(BrowseMode.REFRESH_GUIDANCE);


	}

	@Override
	public void onLocationLost(Message message) {
		walkMapController.showNotice(3);
	}

	@Override
	public void onReRouteComplete(Message message) {
		StatisticsReporter.getInstance().report("FootNaviPG.reRoute");

		// The state machine is driven only while the panel is resumed, since onResume sets paused
		// to false.
		if (!paused) {
			WalkNaviEngine.getInstance().getStateMachine().run("收到偏航算路成功消息");
		}

		loadTrafficData();
		walkMapController.showNotice(4);
	}

	@Override
	public void onNaviComplete(Message message) {
		handleAutoComplete();


		scheduleExitDialog();

	}

	@Override
	public void onEnterExitAction(int enterExitAction) {
	}

	@Override
	public void onHintUpdate(String hintString) {	
	}

	@Override
	public void onGpsStateChanged(int type) {
		refreshLocationPrompt();
	}

	@Override
	public void onGpsSignalChanged(Message message) {
		if (message.arg1 == 0) {
			if (activity != null) {
				ArrayList<String> lines = new ArrayList<String>();
				lines.add("GPS信号弱");
				lines.add("请步行到开阔地带");
				contentContainer.removeAllViews();

				SegmentBrowseManager.reset();

				AutoTextView waitTextView = new AutoTextView(activity, lines, 2130837569);
				waitTextView.setBackgroundResource(2130837580);
				contentContainer.addView(waitTextView);
				SegmentBrowseManager.setBrowseState(BrowseMode.REFRESH_GUIDANCE);
			}
		}

	}

	@Override
	public int getDefaultMargin() {
		return (int) (30 * DensityHelper.getInstance()
				.getDensity());
	}

	@Override
	public int refreshGuideInfo() {
		if (guideInfoView != null) {
			guideInfoView.refresh();
		}
		return 0;
	}

	@Override
	public int getTopBarHeight() {
		if (guideInfoView != null) {
			return guideInfoView.getBarHeight();
		}
		return 0;
	}

	@Override
	public void onStop() {
		WalkNaviEngine.getInstance().getNaviGuidance().pause();
	}

	@Override
	public void onStart() {


		WalkNaviEngine.getInstance().getOrientationManager().start(1);
		if (WalkNaviEngine.getInstance().getNaviType() == 4) {
			WalkNaviEngine.getInstance().getStateMachine().setInitialState("Entry");
		}
		refreshGuideState();
		WalkNaviEngine.getInstance().getNaviGuidance().resume();
	}

	@Override
	public void scheduleEnterButtonTask(int delay) {
		if (mHandler != null && enterButtonTask != null) {
			mHandler.removeCallbacks(enterButtonTask);
			mHandler.postDelayed(enterButtonTask, delay);
		}
	}

	@Override
	public void cancelEnterButtonTask() {
		if (mHandler != null && enterButtonTask != null) {
			mHandler.removeCallbacks(enterButtonTask);
		}
	}

	public void handleAutoComplete() {
		StatisticsReporter.getInstance().report("FootNaviAutoComplete");
		if (walkMapController != null) {
			walkMapController.refresh();
		}
	}

	/**
	 * Any earlier pending dialog task is replaced, so only one dialog is shown, 10 s after the
	 * last call.
	 */
	public void scheduleExitDialog() {
		if (mHandler != null && exitDialogTask != null) {
			mHandler.removeCallbacks(exitDialogTask);
			mHandler.postDelayed(exitDialogTask, 10000L);
		}

	}

	final Runnable exitDialogTask = new Runnable(){
		@Override
		public void run() {
			showExitDialog(true, R.id.BOTH);
		}
	};

	/**
	 * Builds a new dialog on each call. The negative button exits at once, through onFinish when a
	 * countdown is running; the positive button only stops the countdown. If the activity is gone,
	 * it reports the exit and closes directly. Exceptions are ignored.
	 */
	public void showExitDialog(boolean isShowCountdown, int msgResId) {
		try {
			if (activity != null && !activity.isFinishing()) {		
				mNavigationDialog = new CustomDialog(activity)
				.setAutoDismiss(true)
				.setTitleText(activity.getResources().getString(com.lansatix.housekeeper.R.id.CTRL))
				.setMessageText(
						NaviModeState.mode == 2 
						? activity.getResources().getString(R.id.BOTTOM)
								: activity.getResources().getString(msgResId))
								.setNegativeText(activity.getResources().getString(com.lansatix.housekeeper.R.id.ALT))
								.showNegativeButton().setNegativeListener(new ButtonClickListener() {
									@Override
									public void onClick() {
										if (mCountDownTimer != null) {
											mCountDownTimer.onFinish();
											mCountDownTimer.cancel();
										} else {
											exitNavigation();
										}
									}
								}).setPositiveText(activity.getResources().getString(com.lansatix.housekeeper.R.id.FUNCTION))
								.setPositiveListener(new ButtonClickListener() {
									@Override
									public void onClick() {
										if (mCountDownTimer != null) {
											mCountDownTimer.cancel();
										}
									}
								});

				if (isShowCountdown) {
					mCountDownTimer = new ExitCountdownTimer(7000L, 1000L, activity, 
							mNavigationDialog);
					mCountDownTimer.start();
				}

				if (!mNavigationDialog.isShowing() && activity != null && !activity.isFinishing()) {
					mNavigationDialog.show();
				}
			} else {
				StatisticsReporter.getInstance().report("FootNaviPG.exitNavi");
				notifyNavigationClosed();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stops the animation and orientation, clears the shared traffic and segment data, and reports
	 * statistics before telling the callback. The statistics come from panel fields, so the reset
	 * does not change them.
	 */
	private void exitNavigation() {
		StatisticsReporter.getInstance().report("FootNaviPG.exitNavi");
		if (progressHandler != null && progressRunnable != null) {
			progressHandler.removeCallbacks(progressRunnable);
		}
		WalkNaviEngine.getInstance().getOrientationManager().stop();
		TrafficDataManager.getInstance().clear();
		SegmentBrowseManager.reset();
		reportDistanceStats();
		notifyNavigationClosed();
	}

	public void notifyNavigationClosed() {
		if (mNavigationCallback != null) {
			mNavigationCallback.onNavigationClosed();
		}
	}



	@Override
	public void setMapStatus(int status) {
		if (walkMapController != null) {
			walkMapController.setStatus(status);
		}
	}

	@Override
	public void showGuidance(boolean show) {
		if (walkMapController != null) {
			walkMapController.setGuidanceShown(show);
		}
	}

	private void refreshLocationPrompt() {
		// Skipped unless the panel is resumed, because paused is false only between onResume and
		// onPause.
		if (paused) {
			return;
		}

		// Reacts to the current GPS state: when it is off, the prompt is shown; when it is on, any
		// open prompt is closed.
		if (!WalkNaviEngine.getInstance().getLocationManager().isGpsEnabled()) {
			showLocationDialog();
		} else {
			dismissLocationDialog();
		}
	}

	/**
	 * Every registration here must be matched in unregisterListeners, which release() calls first.
	 */
	private void registerListeners() {
		WalkNaviEngine.getInstance().getUiController().setPanel(WalkNaviPanel.this);
		WalkNaviEngine.getInstance().getGuidanceDispatcher().addStateListener(WalkNaviPanel.this);
		WalkNaviEngine.getInstance().getGuidanceDispatcher().addEventListener(WalkNaviPanel.this);
		WalkNaviEngine.getInstance().getLocationManager().addListener(this);
	}

	private void unregisterListeners() {
		WalkNaviEngine.getInstance().getUiController().setPanel(null);
		WalkNaviEngine.getInstance().getGuidanceDispatcher().removeStateListener(WalkNaviPanel.this);
		WalkNaviEngine.getInstance().getGuidanceDispatcher().removeEventListener(WalkNaviPanel.this);
		WalkNaviEngine.getInstance().getLocationManager().removeListener(WalkNaviPanel.this);
	}

	/**
	 * Calls guideInfoView directly, so it needs ready() to have run first.
	 */
	private void refreshGuideState() {
		guideInfoView.applySettings(GuideSettings.getCurrent());
		if ( walkMapController != null) {
			walkMapController.refresh();
		}
	}

	private WalkMapListener mapListener = new WalkMapListener(){

	};



	/**
	 * Clears segment state and shows a toast before closing; the toast is skipped once the
	 * activity is gone.
	 */
	private void exitWithToast() {
		SegmentBrowseManager.reset();
		if (activity != null) {
			ToastUtils.show(activity, activity.getResources().getString(R.id.NONE));
		}
		notifyNavigationClosed();
	}

	/**
	 * Empty text is ignored, so the previous label stays.
	 */
	private void setDistanceText(String distanceText) {
		if (null != distanceView) {
			if (!TextUtils.isEmpty(distanceText)) {
				distanceView.setText(distanceText);
			}
		}
	}

	/**
	 * Needs initViews to have found timeView; empty text keeps the previous label.
	 */
	private void setTimeText(String timeText) {
		if (!TextUtils.isEmpty(timeText)) {
			timeView.setText(timeText);
		}
	}

	@Override
	public void onExtraInfoUpdate(Bundle guideInfo) {
	}

}
