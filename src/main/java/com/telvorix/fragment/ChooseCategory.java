/*
 * A fragment that lists postcard categories. When the device is online, a worker thread fetches
 * JSON from Constants.PET_PIX_URL, stores one map per entry in categoryList, and keeps each
 * category name once, in first-seen order, in categoryNameList. When the worker finishes, it
 * signals the main-thread handler, which builds the list adapter from those names. Tapping a row
 * copies every entry with that name into the static selectedCategoryList, then replaces the llMain
 * container with SelectedCategory.
 */
package com.telvorix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvorix.R;
import com.telvorix.adapter.CategoryAdapter;
import com.telvorix.constants.Constants;
import com.telvorix.constants.ParseConstants;
import com.telvorix.utility.JSONParser;
import com.telvorix.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCategory extends Fragment implements
        AdapterView.OnItemClickListener {
    /**
     * These names are used both as keys in the JSON response and as keys in the per-entry maps.
     * This class copies only TemplateName, CategoryName, Thumb-ImagePath and ImagePath.
     */
    public static final String TAG_DATA = "Data";
    public static final String TAG_ID = "Id";
    public static final String TAG_TEMPLATENAME = "TemplateName";
    public static final String TAG_CATEGORYID = "CategoryId";
    public static final String TAG_CATEGORYNAME = "CategoryName";
    public static final String TAG_USERID = "UserID";
    public static final String TAG_LOGOPOSITION = "LogoPosition";
    public static final String TAG_LOGOHEIGHT = "LogoHeight";
    public static final String TAG_CREATEDAT = "CreatedAt";
    public static final String TAG_DELETEDAT = "DeletedAt";
    public static final String TAG_IMAGEPATH = "ImagePath";
    public static final String TAG_THUMB_IMAGEPATH = "Thumb-ImagePath";
    public static final String TAG_ANDROID_PARAM = "android_param";
    public static final String TAG_TEXT_OVERLAY = "text_overlay";

    /**
     * Both lists are static, so other classes can read them. They are replaced with new, empty
     * lists each time onCreateView runs.
     */
    public static ArrayList<HashMap<String, String>> categoryList;
    public static ArrayList<HashMap<String, String>> selectedCategoryList;
    private ListView llChooseCategoryList;
    private CategoryAdapter adapter;
    private ArrayList<String> categoryNameList;
    private FragmentActivity mActivity;
    private View v;

    /**
     * The handler is bound to the thread that creates the fragment, so handleMessage, and the
     * adapter setup in it, run on the UI thread. Message 0 means the fetch has ended.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // By this point the worker has finished, so categoryNameList holds every name it
                // managed to parse. After a failed fetch the list may be partial or empty.
                adapter = new CategoryAdapter(mActivity, categoryNameList);
                llChooseCategoryList.setAdapter(adapter);
            }
        }
    };

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host activity to be a FragmentActivity, because onItemClick uses its
        // support fragment manager.
        mActivity = (FragmentActivity) activity;
    }

    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.choose_category, container, false);
        llChooseCategoryList = v.findViewById(R.id.llChooseCategoryList);
        // The lists are recreated here, so each time the view is rebuilt the worker appends to
        // fresh lists instead of duplicating earlier rows.
        categoryList = new ArrayList<HashMap<String, String>>();
        selectedCategoryList = new ArrayList<HashMap<String, String>>();
        categoryNameList = new ArrayList<String>();
        // When offline, nothing is fetched and no adapter is ever set.
        if (Utils.isOnline(mActivity))
            getCategoryList();
        llChooseCategoryList.setOnItemClickListener(this);
        // This counter is updated on every view creation, whether or not the device is online.
        Utils.updateParseColumn(ParseConstants.OBJECTID_POSTCARDS, ParseConstants.TOTAL_VIEWS);
        return v;
    }


    private void getCategoryList() {
        // The dialog opens on the calling thread, and the worker dismisses it.
        final ProgressDialog pd = ProgressDialog.show(mActivity, "Please wait", "Loading..");
        Thread thr = new Thread(new Runnable() {
            public void run() {
                // Creating JSON Parser instance
                JSONParser jParser = new JSONParser();
                JSONObject jsonFromUrlByGet = jParser.getJSONFromUrlByGet(Constants.PET_PIX_URL);
                try {
                    // Getting JSONArray from URL
                    JSONArray data = jsonFromUrlByGet.getJSONArray(TAG_DATA);
                    // Example: entries named Dog, Cat, Dog give categoryList three maps and
                    // categoryNameList [Dog, Cat]. List row 1 is then Cat.
                    for (int i = 0; i < data.length(); i++) {
                        HashMap<String, String> categoryHashMap = new HashMap<String, String>();

                        JSONObject dataObject = data.getJSONObject(i);
                        categoryHashMap.put(TAG_TEMPLATENAME, dataObject.getString(TAG_TEMPLATENAME));
                        String categoryName = dataObject.getString(TAG_CATEGORYNAME);
                        categoryHashMap.put(TAG_CATEGORYNAME, categoryName);
                        // Both image paths are trimmed of surrounding whitespace before they are
                        // stored.
                        categoryHashMap.put(TAG_THUMB_IMAGEPATH, dataObject.getString(TAG_THUMB_IMAGEPATH).trim());
                        categoryHashMap.put(TAG_IMAGEPATH, dataObject.getString(TAG_IMAGEPATH).trim());
                        categoryList.add(categoryHashMap);

                        // The contains check keeps each name once, in first-seen order. Row
                        // positions therefore match indexes in categoryNameList.
                        if (!categoryNameList.contains(categoryName))
                            categoryNameList.add(categoryName);
                    }
                } catch (JSONException e) {
                    // A malformed entry ends the loop, but entries added before it stay.
                    e.printStackTrace();
                }
                // This runs after a JSON failure too, so the dialog always closes and the adapter
                // is still built.
                pd.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        thr.start();
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // This must run before SelectedCategory replaces this fragment, so that
        // selectedCategoryList is already filled.
        getSelectedCategoryList(position);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = new SelectedCategory();
        fragmentTransaction.replace(R.id.llMain, fragment);
        fragmentTransaction.commit();
    }

    private void getSelectedCategoryList(int position) {
        // The list is cleared first, so entries from an earlier tap don't build up.
        selectedCategoryList.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            // position indexes categoryNameList, which is the adapter's order. Tapping row 0 (Dog)
            // in the example above adds both Dog maps, as the same map objects held in
            // categoryList.
            if (categoryNameList.get(position).equals(categoryList.get(i).get(TAG_CATEGORYNAME))) {
                selectedCategoryList.add(categoryList.get(i));
            }
        }
    }
}
