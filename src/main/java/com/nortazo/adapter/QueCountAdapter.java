/*
 * Shows one numbered circle per question, coloured by its state, and passes taps to a listener.
 * The colour rules depend on the context. When the context is an AnswerActivity, the user's
 * response is compared with the correct option. Otherwise the question's status string is matched
 * against QuestionStatus values. The question list is read directly on every bind. The field
 * selectedIndex is written by taps and by setSelectedIndex, and is read only inside the tap
 * handler.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.constants.QuestionStatus;
import com.nortazo.databinding.AdapterQueCountBinding;
import com.nortazo.flt.AnswerActivity;
import com.nortazo.model.Question;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QueCountAdapter extends RecyclerView.Adapter<QueCountAdapter.MyViewHolder> {

    /**
     * Stored as passed in, not copied, so the owner must call a notify method after changing the
     * list for the rows to match it.
     */
    public List<Question> questionList;
    public OnQuestionNumberSelectListener listener;
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Starts at 0. onBindViewHolder never reads it, so changing it never recolours anything by
     * itself.
     */
    public int selectedIndex;

    public QueCountAdapter(Context context, List<Question> questionList, OnQuestionNumberSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedIndex = 0;
        this.questionList = questionList;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        AdapterQueCountBinding queDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_que_count, parent, false);
        return new MyViewHolder(queDataBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Numbers shown start at 1, so position 0 shows "1".
        holder.binding.tvName.setText(String.valueOf(position + 1));

        // The mode is chosen by the context's runtime type, not by any flag on the question.
        if (context instanceof AnswerActivity) {
            // An empty response or "0" counts as unanswered and gets the neutral circle with
            // font-coloured text.
            if (questionList.get(position).getUserResponse().isEmpty() || questionList.get(position).getUserResponse().equalsIgnoreCase("0")) {
                holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle));
                holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
            } else {
                // Case-sensitive comparison: with correct option "3", a response of "3" gives
                // green and "2" gives red, both with white text.
                if (questionList.get(position).getUserResponse().equals(questionList.get(position).getCorrectOption())) {
                    holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_green));
                    holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_red));
                    holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        } else {
            // Status comparisons ignore case; an empty status is treated the same as not visited.
            if (questionList.get(position).getQuesStatus().isEmpty() || questionList.get(position).getQuesStatus().equalsIgnoreCase(QuestionStatus.NOT_VISITED.getQuesStatus())) {
                holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle));
                holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
            } else if (questionList.get(position).getQuesStatus().equalsIgnoreCase(QuestionStatus.REVIEW.getQuesStatus())) {
                holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_purple));
                holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
            } else if (questionList.get(position).getQuesStatus().equalsIgnoreCase(QuestionStatus.ANSWERED.getQuesStatus())) {
                holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_green));
                holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
            } else {
                holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_red));
                holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        holder.binding.rlQuesCountBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a circle other than the last selected one resets that tapped circle to
                // neutral before notifying; tapping the same index again leaves its colours as
                // they are.
                if (selectedIndex != position) {
                    holder.binding.rlQuesCountBg.setBackground(context.getResources().getDrawable(R.drawable.bg_circle));
                    holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
                }

                selectedIndex = position;
                // The listener is called on every tap, repeats included, with the 0-based position
                // captured at bind time.
                listener.onQuestionNumberSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    public interface OnQuestionNumberSelectListener {
        void onQuestionNumberSelect(int selectedIndex);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterQueCountBinding binding;

        public MyViewHolder(AdapterQueCountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only stores the index; no redraw follows.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
