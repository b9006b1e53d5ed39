/*
 * Builds a screen of three vertical RecyclerViews, one per ticket group, and fills each with
 * placeholder text rows rather than ticket data. onCreateView wires layout manager, divider,
 * adapter and data for each list in turn. setArguments separately captures the three ticket lists
 * from the argument bundle under the keys declared here.
 */
package cn.com.rensatix.activity.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseAssembleFragment;
import cn.com.rensatix.model.TicketInfo;
import cn.com.rensatix.widget.DivItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * three separate RecyclerViews, each with its own PostInfoAdapter1 and LinearLayoutManager
 */
public class SubscribeTicket1Fragment extends BaseAssembleFragment {


    /**
     * Bundle keys under which the caller puts the adult, senior and child ticket lists.
     */
    public static final String TICKET_PERSON = "TICKET_PERSON";
    public static final String TICKET_OLDERMAN = "TICKET_OLDERMAN";
    public static final String TICKET_CHILDER = "TICKET_CHILDER";

    private SubscribeTicket1Adapter adapter;

    private ArrayList<String> mDatas = new ArrayList<>();
    private RecyclerView personRecyclerView, oldermanRecyclerView, childrenRecyclerView;

    private RecyclerView recyclerView;

    private PostInfoAdapter1 personAdapter, oldermanAdapter, childrenAdapter;


    private List<TicketInfo> personTicketlist;

    private List<TicketInfo> oldermanTicketList;

    private List<TicketInfo> childerTicketList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ticket_subscribe1, container, false);
        personRecyclerView = (RecyclerView) view.findViewById(R.id.person);
        oldermanRecyclerView = (RecyclerView) view.findViewById(R.id.older_man);
        childrenRecyclerView = (RecyclerView) view.findViewById(R.id.children);


        personAdapter = new PostInfoAdapter1(getActivity());
        oldermanAdapter = new PostInfoAdapter1(getActivity());
        childrenAdapter = new PostInfoAdapter1(getActivity());


        // Returning false leaves every touch unconsumed, so the list still scrolls and handles
        // taps as usual.
        personRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // Each list gets its own LinearLayoutManager, since a layout manager can be attached to
        // only one RecyclerView.
        personRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personRecyclerView.addItemDecoration(new DivItemDecoration(1, true));

        oldermanRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        oldermanRecyclerView.addItemDecoration(new DivItemDecoration(1, true));


        childrenRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        childrenRecyclerView.addItemDecoration(new DivItemDecoration(1, true));


        // two passes of ten give 20 rows, "测试 -> 0" to "测试 -> 9" twice; a recreated view starts
        // from an empty list again
        mDatas.clear();
        for (int i = 0; i < 10; i++) {
            mDatas.add("测试 -> " + i);
        }

        for (int i = 0; i < 10; i++) {
            mDatas.add("测试 -> " + i);
        }
        // All three adapters receive the same mDatas instance.
        personAdapter.setData(mDatas);
        childrenAdapter.setData(mDatas);
        oldermanAdapter.setData(mDatas);

        personRecyclerView.setAdapter(personAdapter);
        childrenRecyclerView.setAdapter(childrenAdapter);
        oldermanRecyclerView.setAdapter(oldermanAdapter);


        return view;

    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // getParcelableArrayList returns null for a missing key, so a group the caller left out
        // stays null.
        personTicketlist = args.getParcelableArrayList(TICKET_PERSON);
        oldermanTicketList = args.getParcelableArrayList(TICKET_OLDERMAN);
        childerTicketList = args.getParcelableArrayList(TICKET_CHILDER);

    }
}
