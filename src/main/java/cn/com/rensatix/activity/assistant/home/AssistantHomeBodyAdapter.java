/*
 * Shows dated items in a single list where each date is followed by its items. setData flattens
 * the list of dates and the map from date to items into positions, one entry per row.
 * getItemViewType picks the row type from the class of each entry, and onCreateViewHolder and
 * onBindViewHolder read the same map. Date rows show text that CommentUtil derives from the date
 * string. Item rows load an image with Glide and show a name, a type icon and news text.
 */
package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.util.CommentUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssistantHomeBodyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String DATE = "DATE";

    public static final String IMAGE = "IMAGE";

    /**
     * Dates in display order. Each one starts a header row.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Flattened rows keyed by adapter position from 0 upward. Each value is either a date String,
     * which makes a header row, or a ProcessGroupInfo, which makes an item row.
     */
    private HashMap<Integer, Object> positions = new HashMap<Integer, Object>();


    /**
     * Copy of the caller's map from each date to that date's items.
     */
    private HashMap<String, List<ProcessGroupInfo>> data = new HashMap<String, List<ProcessGroupInfo>>();

    private LayoutInflater mInflater;

    /**
     * View type for date header rows. IIMAGE marks item rows.
     */
    private static int IDATE = 0x0000;

    private static int IIMAGE= 0x0001;

    private Context mContext;

    public AssistantHomeBodyAdapter(Context context) {
        this.mContext = context;

        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null map is ignored. Otherwise the earlier rows are replaced. Every date in the list must be
     * a key in map, or map.get returns null and the size call throws. Example: dates [A, B] with two
     * items and one item give positions 0:A, 1:a1, 2:a2, 3:B, 4:b1.
     */
    public void setData(List<String> dates, HashMap<String, List<ProcessGroupInfo>> map) {

        if (map != null) {
            list.clear();
            data.clear();
            positions.clear();
            list.addAll(dates);
            data.putAll(map);

            for (int i = 0; i < list.size(); i++) {

                // The current size of the map is the next free position, because keys are added in
                // order with no gaps.
                int j = positions.size();

                positions.put(j, list.get(i));

                for (int m = 0; m < map.get(list.get(i)).size(); m++) {

                    int n = positions.size();

                    positions.put(n, map.get(list.get(i)).get(m));
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than IDATE gets an item holder. Because the layouts are inflated
        // with a null parent, the layout_ attributes on their root views are not applied.
        return viewType == IDATE ?
                new DateViewHolder(mInflater.inflate(R.layout.adapter_assistant_body_item_date, null)) :
                new ImageViewHolder(mInflater.inflate(R.layout.adapter_assistant_body_item_image, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ImageViewHolder) {

            // The cast holds because getItemViewType gives the item type only to positions whose
            // value is a ProcessGroupInfo. If the news content is null, an empty string is shown.
            ProcessGroupInfo info = (ProcessGroupInfo)positions.get(position);

            ImageViewHolder viewHolder = (ImageViewHolder)holder;

            // Glide loads into the holder's ImageView with a cross-fade, so a recycled row is
            // given the new item's image.
            Glide.with(mContext).load(info.realmGet$imgUrl()).crossFade().into(viewHolder.travelImage);

            ((ImageViewHolder) holder).name.setText(info.getPrdName());


            // Maps each product type code to its icon. Any code not listed clears the icon.
            if (info.getPdType().equals("SK")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_follow);
            } else if (info.getPdType().equals("YL")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_ship);
            } else if (info.getPdType().equals("JD")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_hotel);
            } else if (info.getPdType().equals("QZ")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_visa);
            } else if (info.getPdType().equals("PQ")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_ticket);
            } else if (info.getPdType().equals("ZY")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_free);
            }
            else if (info.getPdType().equals("DD")) {
                ((ImageViewHolder) holder).travelImageType.setImageResource(R.drawable.travel_native);
            } else {
                ((ImageViewHolder) holder).travelImageType.setImageDrawable(null);
            }

            ((ImageViewHolder) holder).trendsInfo.setText(info.getNewsContent() == null ?
                    "" : info.getNewsContent().toString());
        }
        else {
            DateViewHolder dateViewHolder = (DateViewHolder)holder;

            // For a date row, the value is the String exactly as it appeared in the dates list.
            // CommentUtil turns it into weekday text and date text.
            String date = (String)positions.get(position);

            String week = CommentUtil.getWeek(date);

            String strDate = CommentUtil.getDate(date);

            dateViewHolder.tvWeek.setText(week);

            dateViewHolder.tvDate.setText(strDate);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A ProcessGroupInfo at this position makes an item row. Any other value, including a date
        // String, makes a header row.
        return positions.get(position) instanceof ProcessGroupInfo ? IIMAGE : IDATE;
    }


    @Override
    public int getItemCount() {
        // Counts headers plus items. For the setData example this gives 5.
        return positions.size();
    }

    public OnItemClickListener mListener;


    /**
     * Header row holding the weekday and date text views.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView tvWeek;

        TextView tvDate;

        public DateViewHolder(View itemView) {
            super(itemView);

            tvWeek = (TextView)itemView.findViewById(R.id.week);

            tvDate = (TextView)itemView.findViewById(R.id.date);
        }
    }

    /**
     * Holds the views of one item row. They are found by id once, when the row is created, so
     * binding does not search again.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView travelImage;

        TextView name;

        ImageView travelImageType;

        TextView trendsInfo;

        Button btnProcessConfirm;

        Button btnLookOrder;

        Button btnTravelComment;

        ImageView btnTravelMore;

        public ImageViewHolder(View itemView) {
            super(itemView);

            travelImage = (ImageView) itemView.findViewById(R.id.image);

            name = (TextView) itemView.findViewById(R.id.name);

            travelImageType = (ImageView) itemView.findViewById(R.id.travel_image_type);

            trendsInfo = (TextView) itemView.findViewById(R.id.trends_info);

            btnProcessConfirm = (Button)itemView.findViewById(R.id.process_confirm);

            btnLookOrder = (Button)itemView.findViewById(R.id.look_order);

            btnTravelComment = (Button)itemView.findViewById(R.id.travel_comment);

            btnTravelMore = (ImageView)itemView.findViewById(R.id.travel_more);

        }
    }

    public interface OnItemClickListener{
        /**
         * Receives the adapter position of the clicked row.
         */
        void onClick(int position);
    }


}
