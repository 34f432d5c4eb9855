/*
 * Renders chat messages as bubbles and groups consecutive messages from one account into runs when
 * neighbouring messages are no more than an hour apart. The code treats index 0 as the newest
 * message and higher indices as older, so position-1 is the next newer neighbour and position+1
 * the next older one. getPagingItemViewType combines two facts into one of eight view types:
 * whether the sender is the signed-in profile, and where the message sits in its run (alone, top,
 * centre or bottom). getPagingItemView then inflates the send or receive layout and applies the
 * matching bubble background.
 */
package io.fruitful.dorsal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Message;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.PagingRecyclerAdapter;

public class MessageAdapter extends PagingRecyclerAdapter<Message> {

    /**
     * Sent-bubble view types; each of the eight send and receive ids is distinct, so every
     * combination of sender and run position gets its own background.
     */
    public static final int POSITION_ALONE_SEND = 0x00000006;
    public static final int POSITION_TOP_SEND = 0x00000007;
    public static final int POSITION_CENTER_SEND = 0x00000008;
    public static final int POSITION_BOTTOM_SEND = 0x00000009;

    public static final int POSITION_ALONE_RECEIVE = 0x0000000A;
    public static final int POSITION_TOP_RECEIVE = 0x0000000B;
    public static final int POSITION_CENTER_RECEIVE = 0x0000000C;
    public static final int POSITION_BOTTOM_RECEIVE = 0x0000000D;

    /**
     * Used only inside getPagingItemViewType to choose between the send and receive ids; never
     * returned as a view type.
     */
    private static final int TYPE_SEND = 0x00000004;
    private static final int TYPE_RECEIVE = 0x00000005;

    private static final long ONE_HOUR_IN_MS = 60 * 60 * 1000;
    private static final long TEN_MIN_IN_MS = 10 * 60 * 1000;

    /**
     * Largest gap allowed between neighbouring messages of one account for them to stay in the
     * same run: 3,600,000 ms.
     */
    private static final long CHUNKING_INTERVAL = ONE_HOUR_IN_MS;

    @Override
    public View getPagingItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case POSITION_ALONE_SEND: {
                View view = inflater.inflate(R.layout.item_message_send, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.mine_chat_background);
                return view;
            }
            case POSITION_BOTTOM_SEND: {
                View view = inflater.inflate(R.layout.item_message_send, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.mine_chat_bottom_background);
                return view;
            }
            case POSITION_CENTER_SEND: {
                View view = inflater.inflate(R.layout.item_message_send, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.mine_chat_center_background);
                return view;
            }
            case POSITION_TOP_SEND: {
                View view = inflater.inflate(R.layout.item_message_send, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.mine_chat_top_background);
                return view;
            }
            case POSITION_ALONE_RECEIVE: {
                View view = inflater.inflate(R.layout.item_message_receive, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.participant_chat_background);
                return view;
            }
            case POSITION_BOTTOM_RECEIVE: {
                View view = inflater.inflate(R.layout.item_message_receive, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.participant_chat_bottom_background);
                return view;
            }
            case POSITION_CENTER_RECEIVE: {
                View view = inflater.inflate(R.layout.item_message_receive, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.participant_chat_center_background);
                return view;
            }
            case POSITION_TOP_RECEIVE: {
                View view = inflater.inflate(R.layout.item_message_receive, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.participant_chat_top_background);
                return view;
            }

            // Any view type outside the eight known ids falls back to the lone sent bubble.
            default: {
                View view = inflater.inflate(R.layout.item_message_send, parent, false);
                view.findViewById(R.id.tv_content)
                        .setBackgroundResource(R.drawable.mine_chat_background);
                return view;
            }
        }
    }

    /**
     * Place of a message within its run of same-account messages: TOP is the oldest end, BOTTOM
     * the newest end.
     */
    public enum RelativePosition {
        ALONE,
        TOP,
        BOTTOM,
        CENTER
    }

    /**
     * ALONE is checked first because a message that is both the newest and the oldest of its run
     * would otherwise be reported as BOTTOM. Example: three messages from one account created 0,
     * 20 and 50 minutes into an hour sit at positions 2, 1 and 0. Position 0 is newest but its
     * 30-minute gap to position 1 keeps it from being oldest, so it is BOTTOM. Position 1 is
     * neither, so it is CENTER. Position 2 is the last index and so oldest, giving TOP.
     */
    @SuppressWarnings("WeakerAccess")
    public RelativePosition getRelativePosition(int position) {
        if (isAloneMessage(position)) {
            return RelativePosition.ALONE;
        }

        if (isNewestMessage(position)) {
            return RelativePosition.BOTTOM;
        }

        if (isOldestMessage(position)) {
            return RelativePosition.TOP;
        }

        if (isMiddleMessage(position)) {
            return RelativePosition.CENTER;
        }

        return RelativePosition.CENTER;
    }

    /**
     * Position 0 returns early, which keeps the position-1 lookup in range. Otherwise a message
     * starts its run on the newer side when its newer neighbour has another account id or was
     * created more than CHUNKING_INTERVAL later. Example: a 90-minute gap exceeds the 60-minute
     * limit and splits the run.
     */
    public boolean isNewestMessage(int position) {
        if (position == 0) {
            return true;
        }
        if (getItem(position).getAccount().getId() != getItem(position - 1).getAccount().getId()) {
            return true;
        }
        return getItem(position - 1).getCreatedTime() - getItem(position).getCreatedTime()
                > CHUNKING_INTERVAL;
    }

    public boolean isMiddleMessage(int position) {
        return !isNewestMessage(position) && !isOldestMessage(position);
    }

    /**
     * Mirrors isNewestMessage against the older neighbour. The last collection index counts as
     * oldest, which keeps the position+1 lookup from running past the end.
     */
    public boolean isOldestMessage(int position) {
        if (position == getCollectionItemCount() - 1) {
            return true;
        }
        if (getItem(position).getAccount().getId() != getItem(position + 1).getAccount().getId()) {
            return true;
        }
        return getItem(position).getCreatedTime() - getItem(position + 1).getCreatedTime()
                > CHUNKING_INTERVAL;
    }

    /**
     * A run of one, for example a message whose neighbours on both sides belong to other accounts.
     */
    public boolean isAloneMessage(int position) {
        return isNewestMessage(position) && isOldestMessage(position);
    }

    @Override
    public int getPagingItemViewType(int position) {
        // Requires ProfileManager to hold an account while types are computed, because its id is
        // read directly.
        int viewTypeStyle = ((getItem(position)).getAccount().getId()
                == ProfileManager.getInstance().getAccount().getId())
                ? TYPE_SEND : TYPE_RECEIVE;

        switch (getRelativePosition(position)) {
            case ALONE: {
                return viewTypeStyle == TYPE_SEND ? POSITION_ALONE_SEND : POSITION_ALONE_RECEIVE;
            }
            case BOTTOM: {
                return viewTypeStyle == TYPE_SEND ? POSITION_BOTTOM_SEND : POSITION_BOTTOM_RECEIVE;
            }
            case CENTER: {
                return viewTypeStyle == TYPE_SEND ? POSITION_CENTER_SEND : POSITION_CENTER_RECEIVE;
            }
            case TOP: {
                return viewTypeStyle == TYPE_SEND ? POSITION_TOP_SEND : POSITION_TOP_RECEIVE;
            }
        }

        // Reached only if no case returns; getRelativePosition always yields one of the four
        // constants, so this line only completes the method.
        return POSITION_ALONE_SEND;

    }

}
