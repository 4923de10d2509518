/*
 * Builds a page of two stacked RecyclerViews over the same ten occasion names: a strip driven by
 * TemplateAdapter with a list below it driven by CategoryAdapter. onCreate copies the screen size
 * from MainActivity.instance and wraps the BiodataDatabaseHelper singleton in a single
 * RenderRequest. Both adapters receive that RenderRequest, so they read from the same source.
 * onCreateView reads these fields and so depends on onCreate having run first.
 */
package e3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invitation.ui.CategoryAdapter;
import app.invitation.ui.TemplateAdapter;
import app.db.BiodataDatabaseHelper;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class TemplateListFragment extends Fragment{

	public MainActivity context;
	
	/**
	 * Created once per fragment in onCreate and shared by both adapters.
	 */
	public RenderRequest dataSource;
	public BiodataDatabaseHelper store;
	 public int screenWidth,screenHeight;
	 public String accentColor, backgroundColor;
		public MainActivity mainActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity activity = MainActivity.instance;
		this.context = activity;
		mainActivity = activity;
		screenWidth = activity.screenWidth;
		screenHeight = activity.screenHeight;
		accentColor = "2e90d1";
		backgroundColor = "d6d6d6";
		store = BiodataDatabaseHelper.getInstance();
		dataSource = new RenderRequest(store);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		//pageLayout
		RelativeLayout pageLayout = new RelativeLayout(context);
		pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		pageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		pageLayout.setBackgroundColor(Color.parseColor("#"+ backgroundColor));

		
        LinearLayout baseLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        baseLayout.setLayoutParams(rlp);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        baseLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        baseLayout.setBackgroundColor(Color.TRANSPARENT);
        baseLayout.setWeightSum(1);
        pageLayout.addView(baseLayout);
        
        // Zero, so both lists get zero top and bottom margins.
        int PADDING = 0;

        RecyclerView titleListView  = new RecyclerView(context, null);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleListView.setLayoutParams(lp1);
        lp1.setMargins(0,PADDING,0,PADDING);
        // This ARGB color is black at alpha 0x0D, 13 of 255 or about 5%, which gives a light tint
        // behind the strip.
        titleListView.setBackgroundColor(Color.parseColor("#0D000000"));
        baseLayout.addView(titleListView);
		// The manager is created with a VERTICAL argument, then i1 is called with HORIZONTAL; the
		// category list below passes VERTICAL to both.
		LinearLayoutManager titleListLayoutManager = new WrapContentGridLayoutManager(context,LinearLayoutManager.VERTICAL);
		titleListLayoutManager.i1(LinearLayoutManager.HORIZONTAL);
		titleListView.setLayoutManager(titleListLayoutManager);

		// Ten labels in display order. The category list below builds a separate list with the
		// same ten in the same order, so editing one without the other makes the two lists differ.
		ArrayList<String> array = new ArrayList<>();
		array.add("Birthday");
		array.add("Anniversary");
		array.add("Wedding");
		array.add("Engagement");
		array.add("Party");
		array.add("Baby Shower");
		array.add("Dinner Party");
		array.add("Farewell Party");
		array.add("New Year Party");
		array.add("House Warming");
		TemplateAdapter titleListAdapter =
				new TemplateAdapter(context,mainActivity,array,screenWidth,dataSource,accentColor);
		titleListView.setAdapter(titleListAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, which lets it skip a full re-layout.
        titleListView.setHasFixedSize(true);


		RecyclerView categoryListView  = new RecyclerView(context, null);
		// Height MATCH_PARENT with weight 1 inside the weighted vertical layout gives this list
		// the space left below the strip.
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
		categoryListView.setLayoutParams(lp2);
		lp2.setMargins(0,PADDING,0,PADDING);
		categoryListView.setBackgroundColor(Color.TRANSPARENT);
		baseLayout.addView(categoryListView);
		LinearLayoutManager categoryListLayoutManager = new WrapContentGridLayoutManager(context,LinearLayoutManager.VERTICAL);
		categoryListLayoutManager.i1(LinearLayoutManager.VERTICAL);
		categoryListView.setLayoutManager(categoryListLayoutManager);

		ArrayList<String> carray = new ArrayList<>();
		carray.add("Birthday");
		carray.add("Anniversary");
		carray.add("Wedding");
		carray.add("Engagement");
		carray.add("Party");
		carray.add("Baby Shower");
		carray.add("Dinner Party");
		carray.add("Farewell Party");
		carray.add("New Year Party");
		carray.add("House Warming");
		CategoryAdapter categoryListAdapter =
				new CategoryAdapter(context,mainActivity,carray,screenWidth,dataSource);
		categoryListView.setAdapter(categoryListAdapter);
		categoryListView.setHasFixedSize(true);

		return pageLayout;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	
}
