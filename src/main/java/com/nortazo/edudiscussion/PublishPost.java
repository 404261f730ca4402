/*
 * Lets a user edit a locally stored discussion post and send it to the server as either published
 * or ignored. onCreate fills the form from the database row named by the post_id extra, loads any
 * existing image in the background, and pulls a video link out of the stored video text. Tapping
 * the category opens a reused single-choice dialog that sets tag, communityId and communityHashTag
 * together. Tapping the image sends it through CropImage, and the crop is compressed on a
 * background thread before it replaces encodedImage. Publish or Ignore sets postStatus and sends
 * the whole form with Retrofit; on a success flag the local copy is replaced and the post list
 * reopens.
 */
package com.nortazo.edudiscussion;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortazo.R;
import com.nortazo.classes.AndroidEmoji;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Community;
import com.nortazo.model.Post;
import com.nortazo.model.RestApi;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PublishPost extends Activity {

    /**
     * Built once in initData and reused for every category pick; setCategory refills its list each
     * time it opens.
     */
    private Dialog dialog;
    /**
     * These three start from the stored post and are set together when a category is picked, so
     * they describe the same community.
     */
    private String communityId, communityHashTag = "", tag;
    private List<Community> communityList;
    private Post post;
    private EditText title, description, etVideoUrl;
    private CheckBox notifyAll;
    private Button publish, ignore;
    private ImageView postImage , deleteImage;
    private RelativeLayout rlImage;
    private TextView tvPostCategory;
    private LinearLayout llVideo;
    private String postVideoUrl = "", postImageUrl = "" , postStatus = "";
    /**
     * Held so the progress dialog's cancel listener and onBackPressed can cancel the request in
     * flight; each update replaces it.
     */
    private Call<Post> call = null;
    /**
     * Written by two callbacks that finish later, the initial image load and the post-crop
     * compression, so the value from whichever finishes last is the one uploaded.
     */
    private String encodedImage = "";
    /**
     * Set only by the initial image load; crop results do not update it, so every crop starts from
     * the image as first loaded.
     */
    private Bitmap bitmap = null;

    /**
     * One listener serves all five clickable views, chosen by view id.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnPublish:
                    Timber.d("Publish this post");
                    // postStatus must be set before updatePostStatus because it is read when the
                    // request is built.
                    postStatus = "publish";
                    updatePostStatus();
                    break;

                case R.id.btnIgnore:
                    Timber.d("Ignore this post");
                    postStatus = "ignore";
                    updatePostStatus();
                    break;

                case R.id.tvPostCategory:

                    dialogList();

                    break;

                case R.id.ivDeleteImage:
                    // Clearing both values and hiding the container drops the image from the next
                    // update; a hidden container also stops taking the crop tap.
                    postImageUrl = "";
                    encodedImage = "";
                    rlImage.setVisibility(View.GONE);
                    break;

                case R.id.rlPostImage:
                    // Only a loaded bitmap can be cropped.
                    if (bitmap != null){
                        // The bitmap goes to a file first because CropImage starts from a Uri, not
                        // a Bitmap; quality 100 keeps extra JPEG loss low before cropping.
                        String fileName = Utils.getFilename();
                        try {
                            Timber.d("onClick: in try ");
                            FileOutputStream out = new FileOutputStream(fileName);

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();

                            Timber.d("onClick: Filename : %s", fileName);
                            // The cropped image comes back through onActivityResult under
                            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                            CropImage.activity(Uri.parse(fileName)).
                                        start(PublishPost.this);
                        } catch (FileNotFoundException e) {
                            Timber.e("onClick: FileNotFoundException %s", e.getMessage());
                            e.printStackTrace();
                        }catch (Exception e){
                            Timber.e("onClick: Exception %s", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.publish_post);
        Timber.d("onCreate");

        // Order matters: initData writes into the views initView finds, and setListener attaches
        // to those same views.
        initView();
        initData();
        setListener();

    }

    private void initView() {
        Timber.d("initView");
        title = findViewById(R.id.etEduPostTitle);
        description = findViewById(R.id.etEduPostDescription);

        publish = findViewById(R.id.btnPublish);
        ignore = findViewById(R.id.btnIgnore);

        notifyAll = findViewById(R.id.cbNotifyAll);

        tvPostCategory = findViewById(R.id.tvPostCategory);

        postImage = findViewById(R.id.ivPostImage);
        rlImage = findViewById(R.id.rlPostImage);
        deleteImage = findViewById(R.id.ivDeleteImage);
        etVideoUrl = findViewById(R.id.etVideoUrl);
        llVideo = findViewById(R.id.llVideoUrl);
    }

    private void initData() {
        // The post for this id must exist locally, since every field below is read from it with no
        // null check.
        String postId = getIntent().getStringExtra("post_id");

        // The database is opened just for the two reads and closed again before any view work.
        DatabaseManager.getInstance().openDatabase();
        post = DatabaseManager.getInstance().getPostById(postId);
        communityList = DatabaseManager.getInstance().getAllCommunities();
        DatabaseManager.getInstance().closeDatabase();

        //  post title
        title.setText(AndroidEmoji.ensure(StringEscapeUtils.unescapeJava(post.getPostTitle()), this));
        // post description
        description.setText(AndroidEmoji.ensure(StringEscapeUtils.unescapeJava(post.getPostDescription()), this));
        // show post category
        tvPostCategory.setText(post.getTag());

        postImageUrl = post.getPostImage();
        postVideoUrl = post.getVideoUrl();

        // get community id
        communityId = post.getCommunityId();

        // get community hash tag
        communityHashTag = post.getCommunityHashTag();

        // get post tag
        tag = post.getTag();



        // An image value that is null, empty or the literal text "null" counts as no image, which
        // leaves the container as laid out and encodedImage empty.
        if (post.getPostImage() == null || post.getPostImage().isEmpty() || post.getPostImage().equals("null")){

        }else {
            // The container shows before the image arrives, so a tap that comes before bitmap is
            // set does nothing.
            rlImage.setVisibility(View.VISIBLE);
            // Loads the current image in the background and base64-encodes it once it has arrived,
            // so an unchanged image is re-uploaded with the update; an image that fails to load
            // leaves no bitmap to crop or encode.
            ImageLoader.getInstance().loadImage(URL.S3_DISCUSSION_URL.getUrl()+post.getPostImage(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // bitmap is what a tap on the image container later writes out and crops.
                    bitmap = loadedImage;
                    postImage.setImageBitmap(bitmap);

                    // encodedImage is what is sent as the image; clearing it (delete button) sends
                    // an empty image.
                    encodedImage = Utils.encodeToBase64(bitmap);
                }
            });
        }

        // The stored video text is handled as a bare link, as text with a link inside it, or as
        // text with no link at all.
        if (post.getVideoUrl() == null || post.getVideoUrl().isEmpty()){

        }else {

            if (post.getVideoUrl().startsWith("http")){
                Timber.d("start with http :%s",post.getVideoUrl());
                etVideoUrl.setText(postVideoUrl);
                llVideo.setVisibility(View.VISIBLE);
            }else if (post.getVideoUrl().contains("http")){

                Timber.d("contains http :%s",postVideoUrl = "http"+post.getVideoUrl().split("http")[1].trim());

                String[] strings = postVideoUrl.split("\\s+");

                if (postVideoUrl.contains(" ")){
                    Timber.d("contains space :%s",postVideoUrl);
                    postVideoUrl = strings[0];
                }

                etVideoUrl.setText(postVideoUrl);
                llVideo.setVisibility(View.VISIBLE);

                Timber.d("postVideoUrl : %s", postVideoUrl);

            }else {
                // Text with no "http" in it hides the video field and clears the link.
                llVideo.setVisibility(View.GONE);
                postVideoUrl = "";
            }

        }

        // Built once here; dialogList wires its close button and setCategory fills its list.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.list);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    }

    private void setListener() {
        publish.setOnClickListener(buttonClickListener);
        ignore.setOnClickListener(buttonClickListener);
        tvPostCategory.setOnClickListener(buttonClickListener);
        deleteImage.setOnClickListener(buttonClickListener);
        rlImage.setOnClickListener(buttonClickListener);
    }

    /**
     * Set Community Category List
     */
    private void setCategory() {
        Timber.d("setCategory");
        // Tags are listed in communityList order, so a list position maps straight back to
        // communityList in the click handler.
        List<String> list = new ArrayList<>();
        for (Community community : communityList){
            list.add(community.getTag());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.listitems, list);
        final ListView listView = dialog.findViewById(R.id.lst);

        //setting adapter
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // set selected category
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).equals(tag))
                listView.setItemChecked(k, true);
        }

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Select category");

        // to post selected category id, tag and community hash tag
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes communityList, which keeps tag, communityId and communityHashTag
            // from the same community.
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                dialog.dismiss();

                String itemValue = listView.getItemAtPosition(position).toString();

                tvPostCategory.setText(itemValue);
                tag = itemValue;

                communityId = communityList.get(position).getCommunityId();
                communityHashTag = communityList.get(position).getCommunityHashTag();

                Timber.d("selected item :" + itemValue + " Community Id:"+communityId+"  Hash tag :"+communityHashTag+"   Tag :"+tag);

            }
        });
    }

    /**
     * Show the list with category
     */
    public void dialogList() {
        Timber.d("dialogList");
        // The close listener is set again on every open; each call replaces the previous one.
        ImageButton closeButton = dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The list is rebuilt only when the dialog is not already showing, so a repeat tap while
        // it is up changes nothing.
        if (!dialog.isShowing()) {
            setCategory();
            dialog.show();
        }
    }

    /**
     * Update post details
     */
    private void updatePostStatus() {

        Timber.d("updatePostStatus: ");

        String mtitle, mDesc;
        mtitle = title.getText().toString().trim();
        mDesc = description.getText().toString().trim();

        // The edited link is read only when the post had stored video text; otherwise postVideoUrl
        // keeps the value initData gave it.
        if (post.getVideoUrl() == null || post.getVideoUrl().isEmpty()){

        }else {
            postVideoUrl = etVideoUrl.getText().toString().trim();
        }

        String notifyCheck;
        // The notify choice travels as the string "1" or "0".
        if (notifyAll.isChecked()) {
            notifyCheck = "1";
        } else {
            notifyCheck = "0";
        }

        // Indeterminate progress dialog that touches outside do not close; if it is cancelled, its
        // listener cancels the request.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title("Updating")
                .content(R.string.please_wait)
                .canceledOnTouchOutside(false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Timber.d("onCancel: ");
                        // isExecuted is true once enqueue has run, so only a request that was
                        // started gets cancelled.
                        if (call != null && call.isExecuted()){
                            call.cancel();
                        }
                    }
                })
                .progress(true, 0)
                .show();

        // A new RestApi client is created from the base URL on every update.
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL_EDU_DISCUSSION.getUrl()).create(RestApi.class);

        // Optional profile fields are sent as empty strings instead of null.
        String userimage =  post.getUserImage()!= null ? post.getUserImage() : "";
        String jobTitle =  post.getJobTitle()!= null ? post.getJobTitle() : "";
        String orgName =  post.getUserOrgName()!= null ? post.getUserOrgName() : "";
        String cityName =  post.getCityName()!= null ? post.getCityName() : "";

        Timber.d("updatePostStatus: "+post.getUserId() +"  "+post.getPostId()+
        "  "+post.getFname()+"  "+post.getLname() +"  "+userimage+"  "+jobTitle+"   "+orgName+"  "+cityName +"  "+communityId
        +"  "+mtitle+"  "+mDesc+"  "+tag+"   "+postImageUrl+"  "+postVideoUrl+"  "+communityHashTag+"  "+postStatus+"  "+notifyCheck);

        Timber.d("updatePostStatus: encode string size  : %d",encodedImage.length());

        // Positional arguments to addPost: the empty strings and 0L fill slots this screen does
        // not set, the post id goes as a string, title and description are re-escaped to match the
        // unescapeJava done on load, and the image goes as the base64 in encodedImage, never as
        // postImageUrl.
        call = api.addPost(
                post.getUserId(),
                "", 0L , String.valueOf(post.getPostId()),
                post.getFname(),
                post.getLname(),
                userimage,
                "",
                jobTitle,
                orgName,
                cityName,
                communityId,
                StringEscapeUtils.escapeJava(mtitle),
                StringEscapeUtils.escapeJava(mDesc),
                tag,
                encodedImage,
                postVideoUrl,
                communityHashTag,
                postStatus,
                notifyCheck,
                "1");


        // With Retrofit on Android these callbacks run on the main thread, so views, toasts and
        // the activity are used directly.
        call.enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {

                Timber.d("onResponse: ");
                if (response.isSuccessful()) {

                    Timber.d("onResponse: success");

                    // A flag of 1 means the server accepted the update; any other value keeps the
                    // user on the form with a toast.
                    if (response.body().getFlag() == 1){

                        DatabaseManager.getInstance().openDatabase();
                        // The old row is deleted by the returned id and the returned post is
                        // inserted only when its status is "publish", so an ignored post leaves
                        // local storage.
                        DatabaseManager.getInstance().deletePostById(response.body().getPostId());

                        if (response.body().getStatus().equals("publish")){
                            DatabaseManager.getInstance().insertPost(response.body());
                        }

                        DatabaseManager.getInstance().closeDatabase();

                        // CLEAR_TOP brings an existing PostListActivity to the front, and the src
                        // extra names this screen as the sender.
                        Intent intent = new Intent(PublishPost.this, PostListActivity.class);
                        intent.putExtra("src","PublishPost");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_back_in,R.anim.slide_back_out);

                    }else {
                        if (PublishPost.this == null || PublishPost.this.isFinishing()) {
                            return;
                        }else {
                            Toast.makeText(PublishPost.this, "Something went wrong, Please try again...", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }else {
                    // A non-2xx reply shows a toast and closes the progress dialog while the
                    // activity is still active.
                    Timber.e("onResponse: unsuccessful : " + response.code() + "  " + response.message());
                    if (PublishPost.this == null || PublishPost.this.isFinishing()) {

                    }else {
                        Toast.makeText(PublishPost.this, "Something went wrong, Please try again...", Toast.LENGTH_SHORT).show();
                        if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();

                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("onActivityResult %d, %d", requestCode, resultCode);

        // Only crop results are handled here, and a cancelled crop changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                postImage.setVisibility(View.VISIBLE);
                // The cropped image is shown at once; encodedImage is replaced only after
                // compression finishes.
                postImage.setImageURI(resultUri);

                // getRealPathFromURI turns the crop Uri into the file path that compressImage
                // expects.
                String imagePath = Utils.getRealPathFromURI(PublishPost.this, resultUri.toString());
                // Compression runs off the main thread, and onPostExecute applies its result.
                new ImageCompressionAsyncTask().execute(imagePath);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Timber.e("onActivityResult: %s", error.getMessage());
                error.printStackTrace();
            }
        }
    }

    /**
     * Background Async task to compress image before uploading.
     */
    private class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Returns the path of the compressed file, which onPostExecute decodes and then
            // deletes.
            return Utils.compressImage(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Timber.d("onPostExecute: %s", s);

            // The decoded bitmap becomes both the preview and the new encodedImage, so the
            // temporary file is deleted once its contents are in memory.
            File imgFile = new File(s);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            postImage.setImageBitmap(myBitmap);
            encodedImage = Utils.encodeToBase64(myBitmap);

            if(imgFile.exists()){
                imgFile.delete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels any request started by updatePostStatus, then leaves without saving.
        if (call!=null && call.isExecuted())
            call.cancel();
        finish();
        // Uses the same slide-back animation as the return after a successful update.
        overridePendingTransition(R.anim.slide_back_in,R.anim.slide_back_out);
    }
}
