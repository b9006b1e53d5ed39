/*
 * Shows one ticket's details in a bottom dialog and hands a booking back to the screen that opened
 * it. setArguments reads the arguments into fields, so they must be set before the view is built.
 * onCreateView then fills the layout from the TicketInfo, and onStart pins the window to the
 * bottom edge at full width. Tapping the booking view closes the dialog and calls booking on the
 * host TicketDetailActivity with the same ticket and type.
 */
package cn.com.rensatix.activity.ticket;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.TicketInfo;
import cn.com.rensatix.util.AnimationUtils;

public class BuyTicketBottomDialog extends DialogFragment {

    /**
     * Ticket shown in the dialog, taken from the "ticket_info" parcelable; every text field in
     * onCreateView reads from it.
     */
    TicketInfo info;
    String type;
    /**
     * Argument key for the type string, which is passed unchanged to the host's booking call.
     */
    public static final String TYPE = "TYPE";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The fields are filled as soon as arguments arrive, so onCreateView can read info
        // directly; args must not be null here.
        info = ((TicketInfo) args.getParcelable("ticket_info"));
        type = args.getString(TYPE);
    }

    /**
     * Returns a fragment with no arguments, so the caller must call setArguments before showing
     * it, or info is still null when the view is built.
     */
    public static BuyTicketBottomDialog newInstance() {
        BuyTicketBottomDialog fragment = new BuyTicketBottomDialog();
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist. The attributes anchor the window to the
        // bottom at full screen width, and the transparent background replaces the default dialog
        // frame so only the inflated layout is drawn.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is set, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        View view = inflater.inflate(R.layout.fragment_buy_ticket, container, false);
        TextView textView = (TextView) view.findViewById(R.id.ticket_name);
        textView.setText(info.ticketName);
        TextView electronicTicket = (TextView) view.findViewById(R.id.electronic_ticket);
        electronicTicket.setText(info.exchangeType);
        TextView ticketIntroduce = (TextView) view.findViewById(R.id.ticket_introduce);
        ticketIntroduce.setText(info.ticketExplan);
        TextView bookingInfo = (TextView) view.findViewById(R.id.booking_info);
        bookingInfo.setText(info.subscribeExplan);
        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        TextView booking = (TextView) view.findViewById(R.id.ticket_booking);
        TextView tvPrice = (TextView) view.findViewById(R.id.ticket_price);
        TextView backRule = (TextView) view.findViewById(R.id.back_rule);
        TextView useDate = (TextView) view.findViewById(R.id.use_date);
        backRule.setText(info.backRule);
        // The price gets a yuan sign in front, so a ticketPrice of 120 shows as ￥120.
        tvPrice.setText("￥" + info.ticketPrice);
        useDate.setText(info.useDate);
        booking.setOnClickListener(v -> {
            // Dismisses first, then casts the host to TicketDetailActivity, so the cast fails if
            // any other activity hosts this dialog.
            dismiss();
            TicketDetailActivity parentActivity = (TicketDetailActivity) getActivity();
            parentActivity.booking(info, type);
        });
        AnimationUtils.slideToUp(view);
        return view;
    }
}
