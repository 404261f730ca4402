/*
 * Lists a test's questions as numbered result icons, marking each as right, unanswered or wrong,
 * and opens AnswerActivity at the tapped question. Row views come from the adapter_que data
 * binding held by MyViewHolder.
 */
package com.nortazo.flt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterQueBinding;
import com.nortazo.model.Question;

import java.util.List;

public class QuestionResultAdapter extends RecyclerView.Adapter<QuestionResultAdapter.MyViewHolder> {
    public LayoutInflater layoutInflater;
    /**
     * Read directly by getItemCount and each bind; the constructor keeps the caller's list itself,
     * so changes the caller makes to it show at the next bind.
     */
    public List<Question> questionList;
    public Context context;
    public String testName = "";

    public QuestionResultAdapter(Context context, List<Question> questionList, String testName) {
        this.questionList = questionList;
        this.context = context;
        this.testName = testName;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.binding.tvName.setText(String.valueOf(position + 1));
        // The correct check comes first, so a response equal to the correct option shows as right;
        // otherwise an empty response or "0" counts as unanswered, and any other value as wrong.
        if (questionList.get(position).getUserResponse().equals(questionList.get(position).getCorrectOption())) {
            holder.binding.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.right_filled));
        } else if (questionList.get(position).getUserResponse().isEmpty() || questionList.get(position).getUserResponse().equalsIgnoreCase("0")) {
            holder.binding.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_circle));
        } else {
            holder.binding.ivImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wrong));
        }
        holder.binding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, AnswerActivity.class);
                // The test id is taken from the first item, while position is the tapped row's
                // index captured at bind time, so the answers screen opens at that question.
                i.putExtra("test_id", questionList.get(0).getTestId());
                i.putExtra("test_name", testName);
                i.putExtra("position", position);
                context.startActivity(i);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for later rows.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());

        AdapterQueBinding adapterRowBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.adapter_que, parent, false);

        return new MyViewHolder(adapterRowBinding);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public AdapterQueBinding binding;

        public MyViewHolder(AdapterQueBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }
}
