/*
 * Displays a tourist's itinerary confirmation. getPresenter builds the presenter from the tourist
 * id in the launching intent. setContentViewToRoot inflates the layout and attaches one adapter to
 * each of the two lists. The presenter later hands a ProcessConfirmModel to setupData, which fills
 * the header text views and passes the itinerary days and supplier travel entries to those
 * adapters. Load-state callbacks are forwarded to the base class's loading methods, and onDestroy
 * clears the presenter's pending requests.
 */
package cn.com.rensatix.activity.assistant.process;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.model.ProcessConfirmModel;

public class AssistantProcessConfirmActivity
			extends BaseToolbarLoadActivity
			implements AssistantProcessConfirmContract.View {


	public static final String GROUP_NUM = "GROUP_NUM";
	/**
	 * Intent extra key read in getPresenter; the launching intent must carry the tourist id string
	 * under it.
	 */
	public static final String TOURIST_ID = "tourist_id";

	private RecyclerView mRecyclerView;
	private TextView tvGroupName;
	private TextView tvGroupNum;
	private TextView tvGatheringTime;
	private TextView tvGatheringPlace;
	private TextView tvDepartureReturnDate;
	private TextView tvSpecialPrompt;
	private TextView tvTravelGuideName;
	private TextView tvTravelPhase;
	private TextView tvContactPhone;

	private RecyclerView mGroundTravelRecyclerView;
	public static final String TAG = "AssistantProcessConfirmActivity";

	private AssistantProcessConfirmAdapter mAdapter;
	private AssistantProcessGroundTravelAdapter mGroundAdapter;

	private TextView tvTravelName;
	private TextView tvGuideName;
	private TextView tvGuidePhone;
	
	/**
	 * Kept so onDestroy can cancel the presenter's requests; assigned only in getPresenter.
	 */
	AssistantProcessConfirmPresenter mPresenter;

	@Override
	protected BasePresenter getPresenter() {
		// getExtras() is dereferenced directly, so the activity must be started with extras
		// present; an absent key gives a null id.
		String touristId = getIntent().getExtras().getString(TOURIST_ID);
		// The presenter's constructor immediately calls back into this activity's start(), so the
		// view must be ready when the presenter is built.
		mPresenter = new AssistantProcessConfirmPresenter(this, touristId);
		// The analytics title is built from the inherited siteId and recorded each time a
		// presenter is created.
		String title = "(" + siteId + "站点)_(行程助手)-行程确认";
		piwikRecord(title);
		return mPresenter;
	}

	@Override
	protected int setToolbarTitle() {
		return R.string.process_confirm;
	}


	@Override
	protected View setContentViewToRoot() {
		View view = LayoutInflater.from(this).inflate(R.layout.activity_assistant_process_confirm, null);
		// Both adapters start empty; rows appear only once setupData hands them lists.
		mAdapter = new AssistantProcessConfirmAdapter(this);
		mGroundAdapter = new AssistantProcessGroundTravelAdapter(this);


		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mGroundTravelRecyclerView = (RecyclerView) view.findViewById(R.id.ground_travel);
		mGroundTravelRecyclerView.setAdapter(mGroundAdapter);
		mGroundTravelRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		tvGroupName = (TextView) view.findViewById(R.id.group_name);
		tvGroupNum = (TextView) view.findViewById(R.id.group_num);
		tvGatheringTime = (TextView) view.findViewById(R.id.gathering_timer);
		tvGatheringPlace = (TextView) view.findViewById(R.id.gathering_place);
		tvDepartureReturnDate = (TextView) view.findViewById(R.id.departure_date);
		tvSpecialPrompt = (TextView) view.findViewById(R.id.special_prompt);
		tvTravelGuideName = (TextView) view.findViewById(R.id.travel_guide_name);
		tvContactPhone = (TextView) view.findViewById(R.id.content_phone);


		return view;
	}

	@Override
	public void setPresenter(AssistantProcessConfirmContract.Presenter presenter) {

	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void loadingCompleted() {
		super.loadingCompleted();
	}

	@Override
	public void error() {
		super.loadingError();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the subscriptions keeps a response that arrives after destruction from reaching
		// this activity's views.
		mPresenter.unsubscribe();
	}

	@Override
	public void setupData(ProcessConfirmModel model) {
		tvGroupName.setText(model.getContent().getGroupName());
		tvGroupNum.setText(model.getContent().getGroupNum());
		tvGatheringTime.setText(model.getContent().getGatheringTime());
		tvGatheringPlace.setText(model.getContent().getGatheringPlace());
		// Shows the range as the departure and return date strings joined by " - ".
		tvDepartureReturnDate.setText(model.getContent().getDepartureDateStr() + " - " + model.getContent().getReturnDateStr());
		// A null special prompt shows as empty text; otherwise its toString() value is shown.
		tvSpecialPrompt.setText(model.getContent().getSpecialPrompt() == null ? "" : model.getContent().getSpecialPrompt().toString());
		String guideName = "";
		// Only the first entry of the main travel list is used, and a null or empty list leaves
		// the field blank; the guide name and phone are joined with no separator.
		if (model.getContent().getFinalTravelListForMain() != null && model.getContent().getFinalTravelListForMain().size() != 0) {
			guideName = model.getContent().getFinalTravelListForMain().get(0).getGuideName() + model.getContent().getFinalTravelListForMain().get(0).getGuidePhone();
		}
		tvTravelGuideName.setText(guideName);
		tvContactPhone.setText(model.getContent().getContactPhone() == null ? "" : model.getContent().getContactPhone());
		// setData on both adapters appends to the rows already held rather than replacing them.
		mAdapter.setData(model.getContent().getFinalItineraryInfoList());
		mGroundAdapter.setData(model.getContent().getFinalTravelListForSupplier());

	}
}
