/*
 * Flattens two goal lists into one ListView sequence: position 0 is a chart header, then every
 * primary goal, then a finished-goals title at primaryItems.size() + 1, then the secondary goals.
 * getCount, getItem and getItemViewType share this index arithmetic, and getView picks a layout
 * from the view type. Goal rows show a formatted deadline, the goal text and, for goals not in
 * progress, an icon whose shape and color follow the status ordinal.
 */
package app.garbenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.GoalStatus;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.goal.GoalDescription;
import com.mikepenz.iconics.IconicsDrawable;
import android.content.ContextWrapper;

/**
 * Lists a chart header and the primary goals, then a history header followed by the secondary goals.
 */
public final class GarbeNorAdapter extends BaseAdapter {

  public final Context context;
  public final List<GoalDescription> primaryItems;
  public final List<GoalDescription> secondaryItems;

  /**
   * Keeps the given lists rather than copies, so later changes to them appear in the adapter's
   * counts and rows.
   */
  public GarbeNorAdapter(ContextWrapper context,
      ArrayList<GoalDescription> primaryItems, ArrayList<GoalDescription> secondaryItems) {
    this.context = context;
    this.primaryItems = primaryItems;
    this.secondaryItems = secondaryItems;
  }

  @Override
  public final GoalDescription getItem(int position) {
    // Header positions have no item; with two primary goals, positions 0 and 3 return null.
    if (position == 0 || position == primaryItems.size() + 1) {
      return null;
    }
    // With 2 primary and 3 secondary goals, position 2 gives primaryItems.get(1), position 4 gives
    // secondaryItems.get(0) and position 6 gives secondaryItems.get(2).
    return position <= primaryItems.size() ? primaryItems.get(position - 1)
        : secondaryItems.get(position - primaryItems.size() - 2);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final int getViewTypeCount() {
    return 3;
  }

  @Override
  public final int getItemViewType(int position) {
    // Type 0 is the chart header, 2 the finished title and 1 a goal row; these three values must
    // stay within getViewTypeCount.
    return position == 0 ? 0 : (position == primaryItems.size() + 1 ? 2 : 1);
  }

  @Override
  public final int getCount() {
    // The chart header always counts, the title only when secondary goals exist: 2 and 0 goals
    // give 3 rows, 2 and 3 give 7.
    return primaryItems.size() + secondaryItems.size() + 1 + (secondaryItems.size() > 0 ? 1 : 0);
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    final var inflater = LayoutInflater.from(context);
    // A recycled view is reused only for header types; goal rows are inflated anew each time
    // because their contents depend on the position.
    if (view == null || getItemViewType(position) == 1) {
      int rowType = getItemViewType(position);
      switch (rowType) {
        case 0:
          view = inflater.inflate(R.layout.dialog_header, parent, false);
          final var titleText = (TextView) view.findViewById(R.id.chart_title);
          final var subtitleText = (TextView) view.findViewById(R.id.chart_subtitle);
          titleText.setText(context.getResources().getString(R.string.dialog_goals_header_title));
          subtitleText.setText(context.getResources().getString(R.string.dialog_goals_header_subtitle));
          break;
        case 1:
          view = inflater.inflate(R.layout.field, parent, false);
          final var dateText = (TextView) view.findViewById(R.id.goal_history_date);
          final var goalText = (TextView) view.findViewById(R.id.goal_history_text);
          final var statusIcon = (IconicsImageView) view.findViewById(R.id.goal_history_status);
          final int statusIconSize = context.getResources().getDimensionPixelSize(R.dimen.goal_history_status_size);

          final var dateTextLayout = dateText.getLayoutParams();
          // Gives the date a fixed width from goal_history_date_width while keeping the height
          // from the inflated layout.
          dateText.setLayoutParams(
              new LinearLayout.LayoutParams(
                  context.getResources().getDimensionPixelSize(R.dimen.goal_history_date_width),
                  dateTextLayout.height));

          view.setBackgroundColor(view.getContext().getResources().getColor(co.torravel.mivemex.common.ui.R.color.white));

          final var goalDescription = getItem(position);

          if (goalDescription != null) {
            // Formats the deadline as a two-digit day and abbreviated month in the default locale.
            dateText.setText(
                new SimpleDateFormat("dd MMM", Locale.getDefault()).format(
                    goalDescription.goal.deadline));

            goalText.setText(goalDescription.toString());
            // In-progress goals get no icon set here and keep whatever visibility the freshly
            // inflated layout gives the icon view.
            if (!goalDescription.goal.status.equals(GoalStatus.IN_PROGRESS)) {
              statusIcon.setVisibility(View.VISIBLE);
              final var iconDrawable = new IconicsDrawable(context);

              // The choice rests on declaration order in GoalStatus: ordinal 1 gets a check, 2 a
              // cross, any other a minus, so reordering the enum changes the icons.
              switch (goalDescription.goal.status.ordinal()) {
                case 1:
                  iconDrawable.icon(CommunityMaterial.Icon.cmd_check);
                  break;
                case 2:
                  iconDrawable.icon(CommunityMaterial.Icon.cmd_close);
                  break;
                default:
                  iconDrawable.icon(CommunityMaterial.Icon.cmd_minus);
              }

              // Colors follow the same ordinals and are resolved against the goal's own context,
              // not the adapter's.
              switch (goalDescription.goal.status.ordinal()) {
                case 1:
                  iconDrawable.color(
                      ContextCompat.getColor((Context) goalDescription.context, R.color.primary));
                  break;
                case 2:
                  iconDrawable.color(
                      ContextCompat.getColor((Context) goalDescription.context, co.torravel.mivemex.common.ui.R.color.red_60));
                  break;
                default:
                  iconDrawable.color(ContextCompat.getColor((Context) goalDescription.context, co.torravel.mivemex.common.ui.R.color.gray_alternative_70));
              }

              // Sizes the icon in pixels from goal_history_status_size, read above.
              iconDrawable.sizePx(statusIconSize);

              statusIcon.setIcon(iconDrawable);
            }
          }
          break;
        case 2:
          view = inflater.inflate(R.layout.dialog_title, parent, false);
          ((TextView) view.findViewById(R.id.goal_history_header)).setText(
              context.getResources().getString(R.string.dialog_goals_title_finished));
          view.setBackgroundColor(view.getContext().getResources().getColor(co.torravel.mivemex.common.ui.R.color.white));
          break;
      }
    }
    return view;
  }
}
