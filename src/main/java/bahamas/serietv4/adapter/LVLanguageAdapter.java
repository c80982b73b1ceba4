/*
 * Shows a list of Lang entries as rows with the two-letter code and the country name, coloring the
 * row at currentPos orange and the others white. Row views are recycled: each inflated row keeps a
 * LanguageViewholder in its tag, so later calls reuse its text views. setCurrentPos changes only
 * the stored index; the new colors appear when getView next runs for the rows.
 */
package bahamas.serietv4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bahamas.serietv4.R;
import bahamas.serietv4.model.Lang;

import com.ctrlplusz.anytextview.AnyTextView;

import java.util.ArrayList;

public class LVLanguageAdapter extends BaseAdapter {
	private ArrayList<Lang> list;
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Defaults to 0, so the first row is highlighted until setCurrentPos is called.
	 */
	private int currentPos;

	public LVLanguageAdapter(ArrayList<Lang> list, Context context) {
		this.list = list;
		this.context = context;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LanguageViewholder viewholder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_language, parent, false);
			viewholder = new LanguageViewholder(convertView);
			convertView.setTag(viewholder);
		} else {
			viewholder = (LanguageViewholder) convertView.getTag();
		}

		Lang link = list.get(position);
		viewholder.tvLink.setText(link.getCode_alpha2());
		viewholder.tvHost.setText(link.getCountryName());
		// Both branches set colors because a recycled row may still carry the previous highlight.
		if (position == currentPos) {
			viewholder.tvLink.setTextColor(context.getResources().getColor(R.color.orange));
			viewholder.tvHost.setTextColor(context.getResources().getColor(R.color.orange));
		} else {
			viewholder.tvLink.setTextColor(context.getResources().getColor(R.color.white_80));
			viewholder.tvHost.setTextColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

	public void setCurrentPos(int currentPos) {
		this.currentPos = currentPos;
	}

	public class LanguageViewholder {
		AnyTextView tvHost,tvLink;

		/**
		 * tvHost is bound to the view with id quality and shows the country name.
		 */
		public LanguageViewholder(View convertView) {
			tvHost = (AnyTextView) convertView.findViewById(R.id.quality);
			tvLink = (AnyTextView) convertView.findViewById(R.id.link);
		}
	}
}
