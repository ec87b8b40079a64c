/*
 * Offers two connection types, infrared and Wi-Fi, as a two-cell grid and routes to
 * ConnectIRDevice or ChooseDevice once one is selected. Tapping a cell resets the visible cells to
 * the default background, highlights the tapped one and stores its position in selectedIndex. The
 * button handler chooseConnect then branches on that index, or shows a notice when nothing is
 * selected. A banner is loaded into the layout container through AdController.
 */
package tld.remote.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConnectionSelect extends AppCompatActivity {
    /**
     * Set near the end of onCreate and used only for the notice dialog, which can only appear
     * after onCreate returns.
     */
    private Context activityContext;
    private GridView typeGrid;

    /**
     * -1 means nothing is picked, 0 means infrared and 1 means Wi-Fi, matching the order of
     * iconIds and labels in the adapter.
     */
    private int selectedIndex = -1;
    public Drawable defaultBackground;
    public Drawable selectedBackground;

    /**
     * Shared scratch reference. After resetBackgrounds it points to the last visible cell until
     * the click handler reassigns it.
     */
    private LinearLayout selectedContainer;
    private AdController navigator;

    /**
     * Loops only over the child views currently attached to the grid and gives each the default
     * background.
     */
    private void resetBackgrounds() {

        for (int index = 0; index < typeGrid.getChildCount(); index++) {

            View gridNode = typeGrid.getChildAt(index);

            selectedContainer = gridNode.findViewById(R.id.gridContainer);
            selectedContainer.setBackground(defaultBackground);
        }
    }

    /**
     * Any value other than -1, 0 or 1 matches no case and does nothing; the click handler only
     * ever stores 0 or 1.
     */
    public void chooseConnect(View view) {
        switch (selectedIndex) {
            case 0:
                startActivity(new Intent(this, ConnectIRDevice.class));
                break;
            case 1:
                startActivity(new Intent(this, ChooseDevice.class));
                break;
            case -1:
                // The message becomes "Please " followed by the title_04 string.
                AdHelper.showAlert("Notice", "Please " + getString(R.string.title_04), activityContext).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_connection);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        defaultBackground = getResources().getDrawable(R.drawable.bg_icon_0);
        selectedBackground = getResources().getDrawable(R.drawable.bg_icon_1);

        typeGrid = findViewById(R.id.gridConnect);
        typeGrid.setAdapter(new TypeAdapter(this));

        typeGrid.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the two real cells change the selection; any other position leaves it as it
                // was.
                switch (position) {
                    case 0:
                    case 1:
                        // Resetting before highlighting leaves exactly one cell highlighted.
                        resetBackgrounds();
                        selectedContainer = view.findViewById(R.id.gridContainer);
                        selectedContainer.setBackground(selectedBackground);
                        selectedIndex = position;
                        break;
                    default:
                        break;
                }

            }
        });

        activityContext = this;

        navigator = new AdController(this);
        LinearLayout containLinear = findViewById(R.id.containLinear);
        navigator.loadBanner(containLinear);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked
                super.onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Two-cell adapter whose icons and labels are paired by index. labels is read from the
     * enclosing activity's resources when the adapter is constructed in onCreate.
     */
    private class TypeAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private final Context context;
        private Integer[] iconIds = {R.drawable.ic_ir, R.drawable.ic_wifi};

        private String[] labels = {getResources().getString(R.string.ir_connect),
                getResources().getString(R.string.wifi_connect)};

        TypeAdapter(Context con) {
            context = con;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The cell count follows iconIds, which is 2.
            return iconIds.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; the click handler relies only on the
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Inflates a fresh cell on every call and ignores convertView. Each cell starts with
            // the default background, so a rebuilt cell loses its highlight while selectedIndex
            // keeps its value.
            TypeViewHolder holder = new TypeViewHolder();
            View itemView = inflater.inflate(R.layout.choose_type, null);

            holder.thumb = itemView.findViewById(R.id.img_thumb);
            holder.title = itemView.findViewById(R.id.title);

            // An index error is logged under the "Magic" tag instead of being thrown.
            try {
                holder.thumb.setImageResource(iconIds[position]);
            } catch (Exception e) {
                Log.e("Magic", "getView: " + e);
            }

            try {
                holder.title.setText(labels[position]);
            } catch (Exception e) {
                Log.e("Magic", "getView: " + e + ":" + position);
            }

            holder.container = itemView.findViewById(R.id.gridContainer);
            holder.container.setBackground(defaultBackground);

            return itemView;
        }

        private class TypeViewHolder {

            public TextView title;
            ImageView thumb;
            View container;
        }
    }
}
