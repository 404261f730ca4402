/*
 * Lists the institutes passed as a serializable list in the "inst_details" extra. The user can
 * open an institute's profile, enquire with one institute, or tick up to five and enquire with all
 * of them at once. The ticked ids live in selectedInstituteIdsSet, which two pieces of code share.
 * The adapter's checkbox listener adds and removes ids and shows enquiryAllBtn only while more
 * than one is ticked. The button's click handler joins the ids with commas. Every enquiry and
 * profile launch also copies the "course" extra from the launching intent.
 */
package com.nortazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.constants.URL;
import com.nortazo.edudiscussion.UniProfileActivity;
import com.nortazo.model.InstituteDetails;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class InstituteDetailListActivity extends AppCompatActivity {
    /**
     * Ids of ticked institutes. A set counts each id once, and its size drives both the five-item
     * cap and the bulk button's visibility. HashSet iteration order is not insertion order, so the
     * joined id string has no set order.
     */
    public HashSet<String> selectedInstituteIdsSet = new HashSet<>();

    public Button enquiryAllBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_des_list);
        List<InstituteDetails> detailsList = (List<InstituteDetails>) getIntent().getSerializableExtra("inst_details");
        Timber.d("onCreate:  institute details  :%s", detailsList.toString());
        RecyclerView instDetailRecycler = findViewById(R.id.inst_details_recycler);
        enquiryAllBtn = findViewById(R.id.btn_enquiry_all);
        // Hidden at start because nothing is ticked yet; only the checkbox listener shows it
        // again.
        enquiryAllBtn.setVisibility(View.GONE);


        // The list's own size does not depend on its content, so RecyclerView can skip
        // re-measuring itself when items change.
        instDetailRecycler.setHasFixedSize(true);
        instDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        instDetailRecycler.setItemAnimator(new DefaultItemAnimator());
        instDetailRecycler.setAdapter(new InstituteDesListAdapter(detailsList));
        enquiryAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-joined id string. For ids A and B the loop gives "A,B,", and the
                // substring drops the last comma to leave "A,B". An empty set leaves id empty and
                // shows the select_institute toast instead.
                String id = "";
                for (String s : selectedInstituteIdsSet) {
                    id = id.concat(s.concat(","));
                    Timber.d("onClick: %s", id);
                }
                if (!id.isEmpty()) {
                    id = id.substring(0, id.length() - 1);
                    Intent intent = new Intent(InstituteDetailListActivity.this, CoachingEnquiryActivity.class);
                    intent.putExtra("course", getIntent().getStringExtra("course"));
                    intent.putExtra("institute_ids", id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                } else {
                    Toast.makeText(InstituteDetailListActivity.this, R.string.select_institute, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    public class InstituteDesListAdapter extends RecyclerView.Adapter<InstituteDesListAdapter.ViewHolder> {
        public List<InstituteDetails> institutes;

        public InstituteDesListAdapter(List<InstituteDetails> institutes) {
            this.institutes = institutes;
        }

        @Override
        public int getItemCount() {
            return institutes.size();
        }

        @NonNull
        @Override
        public InstituteDesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inst_detail_list_item, parent, false);
            return new InstituteDesListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InstituteDesListAdapter.ViewHolder holder, final int position) {
            holder.getName(holder).setText(institutes.get(position).getInstName());
            // A null or empty logo path falls back to the ic_inst drawable. Otherwise the path is
            // appended to URL.S3_BASE_URL and loaded through ImageLoader.
            if (institutes.get(position).getLogo() != null && !institutes.get(position).getLogo().isEmpty()) {
                ImageLoader.getInstance().displayImage(URL.S3_BASE_URL.getUrl() + institutes.get(position).getLogo(), holder.getLogo(holder));

            } else {
                holder.getLogo(holder).setImageResource(R.drawable.ic_inst);
            }
            // A recycled row shows its own institute's tick; the old listener is dropped first so
            // restoring the tick changes no selection.
            holder.getCheckbox(holder).setOnCheckedChangeListener(null);
            holder.getCheckbox(holder).setChecked(selectedInstituteIdsSet.contains(institutes.get(position).getInstId()));
            holder.getCheckbox(holder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // At five ticked ids a new tick is undone at once. setChecked(false)
                        // re-enters this listener with isChecked false, which removes an id that
                        // was never added and changes nothing, before the limit_reached toast
                        // appears.
                        if (selectedInstituteIdsSet.size() < 5) {
                            selectedInstituteIdsSet.add(institutes.get(position).getInstId());
                        } else {
                            buttonView.setChecked(false);
                            Toast.makeText(InstituteDetailListActivity.this, R.string.limit_reached, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        selectedInstituteIdsSet.remove(institutes.get(position).getInstId());
                    }

                    // The bulk button appears only for two or more ticks; with zero or one tick it
                    // stays hidden.
                    if (selectedInstituteIdsSet.size() > 1) {
                        Timber.d("onCheckedChanged: visible");
                        enquiryAllBtn.setVisibility(View.VISIBLE);
                    } else {
                        Timber.d("onCheckedChanged: gone");
                        enquiryAllBtn.setVisibility(View.GONE);
                    }
                }
            });
            holder.getProfileBtn(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstituteDetailListActivity.this, UniProfileActivity.class);

                    // The profile screen receives the institute hash as inst_id and the plain id
                    // as institute_id, with src "NearByInstitute".
                    intent.putExtra("inst_id", institutes.get(position).getInstHash());
                    intent.putExtra("src", "NearByInstitute");
                    intent.putExtra("course", getIntent().getStringExtra("course"));
                    intent.putExtra("institute_id", institutes.get(position).getInstId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                }
            });

            holder.getEnquireBtn(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InstituteDetailListActivity.this, CoachingEnquiryActivity.class);
                    intent.putExtra("course", getIntent().getStringExtra("course"));
                    // A single enquiry passes one id under institute_ids, the same key the bulk
                    // button fills with a comma-separated list.
                    intent.putExtra("institute_ids", institutes.get(position).getInstId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                }
            });
        }

        /**
         * Holds a row's views. Each getter returns the field of the holder it is given, and every
         * call in onBindViewHolder passes the holder itself.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public CheckBox checkbox;
            public Button enquireBtn, profileBtn;
            public ImageView logo;

            public ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.textViewName);
                profileBtn = itemView.findViewById(R.id.btnMicro);
                enquireBtn = itemView.findViewById(R.id.btnEnquire);
                checkbox = itemView.findViewById(R.id.checkbox);
                logo = itemView.findViewById(R.id.imageView);
            }

            public TextView getName(InstituteDesListAdapter.ViewHolder holder) {
                return holder.name;
            }

            public ImageView getLogo(InstituteDesListAdapter.ViewHolder holder) {
                return holder.logo;
            }

            public CheckBox getCheckbox(InstituteDesListAdapter.ViewHolder holder) {
                return holder.checkbox;
            }

            public Button getProfileBtn(InstituteDesListAdapter.ViewHolder holder) {
                return holder.profileBtn;
            }

            public Button getEnquireBtn(InstituteDesListAdapter.ViewHolder holder) {
                return holder.enquireBtn;
            }
        }

    }
}
