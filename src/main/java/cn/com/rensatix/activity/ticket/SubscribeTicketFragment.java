/*
 * Shows the adult, senior and child ticket lists as groups of an ExpandableListView. setArguments
 * reads the lists from the bundle, onCreate builds the SubscribeExpandableAdapter, and
 * onCreateView hands it the lists, attaches it, opens every group and reports child taps with a
 * toast. The lists must be set through setArguments before the view is created, or the adapter
 * receives nulls.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseAssembleFragment;
import cn.com.rensatix.model.TicketInfo;
import cn.com.rensatix.util.ToastUtil;

import java.util.List;

public class SubscribeTicketFragment extends BaseAssembleFragment {

    public static final String TICKET_PERSON = "TICKET_PERSON";
    public static final String TICKET_OLDERMAN = "TICKET_OLDERMAN";
    public static final String TICKET_CHILDER = "TICKET_CHILDER";

    private SubscribeExpandableAdapter adapter;

    private SubscribeTicketAdapter personAdapter, childAdapter, oldermanAdapter;



    private RecyclerView personRecyclerView,olderManRecyclerView,childRecyclerView;

    private List<TicketInfo> personTicketlist;

    private List<TicketInfo> oldermanTicketList;

    private List<TicketInfo> childerTicketList;



    private ExpandableListView listView;

    private Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context kept for the toast in the child-click listener.
        mContext = getActivity();


        personAdapter = new SubscribeTicketAdapter(mContext);
        childAdapter = new SubscribeTicketAdapter(mContext);
        oldermanAdapter = new SubscribeTicketAdapter(mContext);


        adapter = new SubscribeExpandableAdapter(getContext());


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_suscribe, container, false);

        listView = (ExpandableListView) view.findViewById(R.id.expandable_list_view);

        // Lists are passed in adult, child, senior order.
        adapter.setData(personTicketlist,childerTicketList,oldermanTicketList);


        listView.setAdapter(adapter);
        // 去掉组的指示符

        listView.setGroupIndicator(null);


        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ToastUtil.shortShow(mContext, "parent:" + groupPosition + ", child" + childPosition);
                // Returning true marks the click as handled.
                return true;
            }
        });

        initAdapterShow();
        return view;

    }


    /**
     * Expands each group index from 0 to getGroupCount() - 1; it runs after setAdapter, so the
     * count comes from the adapter with its data set.
     */
    private void initAdapterShow() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // getParcelableArrayList returns null for a key the caller did not supply.
        personTicketlist = args.getParcelableArrayList(TICKET_PERSON);
        oldermanTicketList = args.getParcelableArrayList(TICKET_OLDERMAN);
        childerTicketList = args.getParcelableArrayList(TICKET_CHILDER);


    }
}
