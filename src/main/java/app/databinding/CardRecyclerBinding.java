package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardRecyclerBinding {
  public final ImageView icon;
  
  public final RecyclerView recyclerView;
  
  public final RelativeLayout rootView;
  
  /**
   * The RecyclerView is the fourth argument, logRec, and fills recyclerView;
   * ServerCardBinding takes its list last instead.
   */
  public CardRecyclerBinding(RelativeLayout rootView, ImageView backBtn,
      View line, RecyclerView logRec,
      TextView serverTitle, RelativeLayout layout,
      CardView toolbar) {
    this.rootView = rootView;
    this.icon = backBtn;
    this.recyclerView = logRec;
  }
}
