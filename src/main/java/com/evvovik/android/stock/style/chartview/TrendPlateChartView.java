/*
 * Draws an intraday chart for one trading day: a filled price line in the upper two thirds,
 * per-minute volume bars in the lower third, a grid, time and price labels, and a touch-driven
 * crosshair. setTrendData turns UIPlateTimeLine rows into TrendPoint objects and tracks the price
 * and volume extremes, and setPreClosePrice with recalcRange makes the price range symmetric
 * around the previous close. onDraw recomputes pixel positions only after hideLegend has been
 * cleared by new data, and drawAreaFill builds the line segments that onDraw strokes right after
 * it. onTouchEvent and the long-press detector share selectedIndex, cursorReset and keepCursor to
 * decide when the crosshair follows the finger, stays after release or is cleared, and they report
 * each change to a SlideListener.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块走势图
 */
public class TrendPlateChartView extends BaseLineChart {
	private Paint textPaint;
	private Paint linePaint3;
	private Paint barPaint;
	/**
	 * Gaps between the bottom of the price plot and the time labels, read from attributes with a
	 * 3dp default; every layout height calculation subtracts both, which keeps the plot, grid and
	 * fill aligned.
	 */
	private float topXLabelOffset;
	private float bottomXLabelOffset;
	// 普通字体大小
	private float textSize;

	/**
	 * -1 is a sentinel for no reference price: onDraw and setTrendData test for it, and
	 * drawAxisLabels shows 0 in its place.
	 */
	private float preClosePrice = -1; // 缺省为-1
	private float minPrice; // 最小值(包含preClose值, 上下对称)
	private float maxPrice; // 最大值(包含preClose值, 上下对称)
	private float maxChangeRatio; // 涨跌幅度(根据maxPrice和preClosePrice算出, 上下对称, 因此值为正数)

	private float maxVolume;

	/**
	 * Filled by setTrendData in input order; computeCoordinates writes pixel fields back into
	 * these same objects, so this list is shared between loading, drawing and touch lookup.
	 */
	protected List<TrendPoint> points;
	/**
	 * Position of the last ACTION_DOWN; a later event at exactly this position counts as a tap
	 * rather than a move.
	 */
	private float downX, downY;
	/**
	 * While true, touch moves do not change selectedIndex; moving more than 1dp or a long press
	 * clears it, and ACTION_UP always sets it back to true.
	 */
	private boolean cursorReset = true;
	/**
	 * Set by a long press; while set, moves keep the crosshair and keep viewPagerParent from
	 * intercepting, and an ACTION_UP at the exact down position keeps it only when cursorReset was
	 * false.
	 */
	private boolean keepCursor = false;
	/**
	 * Flat buffer of line segments, four floats (x1, y1, x2, y2) per segment, rebuilt by
	 * drawAreaFill on each draw and passed to canvas.drawLines in onDraw; linePointCount is the
	 * number of floats written.
	 */
	private float[] linePoints = new float[4];
	private int linePointCount;

	private float reservedValue;

	/**
	 * Set by computeHeights to two thirds and one third of the height left after padding, offsets
	 * and label space.
	 */
	private float upperPlotHeight;
	private float lowerPlotHeight;
	private boolean rightLine;
	/**
	 * Number of one-minute slots on the x axis: 09:30 to 11:30 maps to slots 0 to 120 and 13:00 to
	 * 15:00 maps to slots 120 to 240, which gives 241 slots, each (plot width / 241) wide.
	 */
	private static final int TRADING_MINUTES = 241;

	/**
	 * Must be set through setSubViewAtViewPager before touch input arrives, because the
	 * long-press, move and up handlers call requestDisallowInterceptTouchEvent on it directly.
	 */
	private ViewGroup viewPagerParent;
	private SlideListener slideListener;
	private TrendPlateChartView.TrendDataListener loadCompleteListener;
	private int lineColor;
	/**
	 * Used for the area fill only when fillDrawable is null.
	 */
	private int fillColor;
	private Drawable fillDrawable;
	private float reservedOffset;

	/**
	 * This constructor skips initAttributes, so textSize, lineColor, fillColor and the label gaps
	 * keep their zero field defaults, and a color of 0 is fully transparent.
	 */
	public TrendPlateChartView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public TrendPlateChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Attributes are read before initPaints because initPaints copies lineColor and textSize
		// into the paints.
		initAttributes(attrs);
		initPaints();
	}

	public TrendPlateChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttributes(attrs);
		initPaints();
	}

	/**
	 * Draws a vertical line through the selected point, from below headerHeight down to the bottom
	 * of the volume plot, and a horizontal line through its price across the full width; it draws
	 * nothing when selectedIndex is -1 or out of range.
	 */
	private void drawCrosshair(final Canvas canvas) {
		if (this.points != null && this.points.size() > 0) {
			if (this.selectedIndex >= 0 && this.selectedIndex < this.points.size()) {
				float startX = this.paddingLeftValue + this.leftOffset;
				float endX = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
				float startY = this.topOffset + this.paddingTopValue + this.headerHeight;
				float endY = this.getMeasuredHeight() - this.bottomOffset - this.paddingBottomValue;
				canvas.drawLine(this.points.get(this.selectedIndex).xPos, startY, this.points.get(this.selectedIndex).xPos, endY, this.slideLinePaint);
				canvas.drawLine(startX, this.points.get(this.selectedIndex).yPos, endX, this.points.get(this.selectedIndex).yPos, this.slideLinePaint);
			}
		}
	}

	/**
	 * Each bar is one slot wide, centred on its point's xPos, and rises barHeight pixels from the
	 * bottom edge of the volume plot.
	 */
	private void drawBars(final Canvas canvas) {
		if (this.points != null && this.points.size() > 0) {
			float startX = this.paddingLeftValue + this.leftOffset;
			float endX = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
			float baseline = this.getMeasuredHeight() - this.bottomOffset - this.paddingBottomValue;
			float barWidth = (endX - startX) / TRADING_MINUTES;
			for (int i = 0; i < this.points.size(); ++i) {
				TrendPoint point = this.points.get(i);
				float endPoint = point.xPos;
				float startPoint;
				// The first bar compares against preClosePrice and later bars against the previous
				// point's price; a rise is red_a, a fall green_a and no change gray_a, so prices
				// 10.00, 10.05, 10.05 after a close of 10.00 give gray, red, gray.
				if (i == 0) {
					startPoint = this.preClosePrice;
				}
				else {
					startPoint = this.points.get(i - 1).price;
				}
				if (point.price > startPoint) {
					this.barPaint.setColor(this.getResources().getColor(R.color.red_a));
				}
				else if (point.price < startPoint) {
					this.barPaint.setColor(this.getResources().getColor(R.color.green_a));
				}
				else {
					this.barPaint.setColor(this.getResources().getColor(R.color.gray_a));
				}
				canvas.drawRect(endPoint - 0.5f * barWidth, baseline - point.barHeight, endPoint + 0.5f * barWidth, baseline, this.barPaint);
			}
		}
	}

	/**
	 * Builds the closed outline under the price line and fills it; it also fills linePoints with
	 * the segments that onDraw strokes next, so it must run before canvas.drawLines in the same
	 * pass.
	 */
	private void drawAreaFill(final Canvas canvas) {
		if (this.points == null || this.points.size() <= 0) {
			return;
		}
		if (this.points.get(0) != null) {
			Path areaFill = new Path();
			float startX = this.leftOffset + this.paddingLeftValue;
			float endX = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
			float startY = this.topOffset + this.paddingTopValue;
			// Equals the plot top plus upperPlotHeight, the bottom edge of the price area, because
			// the same terms make up availableHeight in computeHeights.
			float endY = this.getMeasuredHeight() - this.bottomOffset - this.labelHeight - this.paddingBottomValue - this.topXLabelOffset
					- this.bottomXLabelOffset - this.lowerPlotHeight;
			int count = this.points.size();
			// Sized for count - 1 segments of four floats, with room for one segment when there is
			// a single point: 5 points give 16 floats, 1 point gives 4.
			this.linePoints = new float[Math.max((count - 1) * 2, 2) * 2];
			this.linePointCount = 0;
			areaFill.moveTo(this.points.get(0).xPos, endY);
			areaFill.lineTo(this.points.get(0).xPos, this.points.get(0).yPos);
			TrendPoint previousPoint = null;
			// Starts at index 1 so each step joins point i - 1 to point i; with a single point the
			// loop runs once at index 0 and writes a zero-length segment from the point to itself.
			for (int i = count > 1 ? 1 : 0; i < count; ++i) {
				areaFill.lineTo(this.points.get(i).xPos, this.points.get(i).yPos);
				previousPoint = this.points.get(i == 0 ? 0 : i - 1);
				final TrendPoint item = this.points.get(i);
				if (previousPoint != null && item != null) {
					this.linePoints[(this.linePointCount++)] = previousPoint.xPos;
					this.linePoints[(this.linePointCount++)] = previousPoint.yPos;
					this.linePoints[(this.linePointCount++)] = item.xPos;
					this.linePoints[(this.linePointCount++)] = item.yPos;
				}
			}
			// Drops to the baseline at the last point's x and closes back to the first, so the
			// clip region is exactly the area under the line.
			if (this.linePointCount > 0 && previousPoint != null) {
				areaFill.lineTo(this.points.get(count - 1).xPos, endY);
				areaFill.close();
				// Clipping to the outline limits the drawable, bounded to the price plot
				// rectangle, or the solid color to the area under the line; save and
				// restoreToCount undo the clip so later drawing is not clipped.
				if (this.fillDrawable != null) {
					int saveCount = canvas.save();
					canvas.clipPath(areaFill);
					this.fillDrawable.setBounds((int) startX, (int) startY, (int) endX, (int) endY);
					this.fillDrawable.draw(canvas);
					canvas.restoreToCount(saveCount);
				}
				else {
					int saveCount = canvas.save();
					canvas.clipPath(areaFill);
					canvas.drawColor(this.fillColor);
					canvas.restoreToCount(saveCount);
				}
			}
		}
	}

	/**
	 * Converts each point's price, volume and time into pixel positions stored on the point;
	 * onDraw calls it only once after each data change, when hideLegend is false.
	 */
	private void computeCoordinates() {
		float startX = this.paddingLeftValue + this.leftOffset;
		float endX = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
		// Heights are refreshed first because the y scale and bar scale below depend on them.
		this.computeHeights();
		if (this.points != null && this.points.size() > 0) {
			for (int i = 0; i < this.points.size(); ++i) {
				TrendPoint point = this.points.get(i);

				// 价格Y坐标
				float priceRatio = (point.price - this.minPrice) / (this.maxPrice - this.minPrice);
				// minPrice maps to the bottom of the price plot and maxPrice to its top: with a
				// range of 9.5 to 10.5 and a 300px plot, 10.2 gives a ratio of 0.7 and sits 210px
				// above the bottom. Bar height is the point's share of maxVolume times
				// lowerPlotHeight, so the largest volume fills the lower plot.
				point.yPos = this.paddingTopValue + this.topOffset + (this.upperPlotHeight - priceRatio * this.upperPlotHeight);
				// 成交量Y坐标
				point.barHeight = (float) point.volume / this.maxVolume * this.lowerPlotHeight;
				// X坐标
				float ratio = (endX - startX) / TRADING_MINUTES;

				// X坐标(trade_time总分钟数)
				int tradeTimeTotalMinutes = (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "HH")) * 60
						+ (int) NumberFormatter.parseNumber(TimeFormatter.convert(point.time, "HH:mm", "mm"));
				// Turns clock minutes into a slot index: 690 minutes is 11:30, so morning times
				// subtract 09:30 (570) and 10:00 becomes slot 30, while afternoon times subtract
				// 13:00 and add 120, so 13:00 shares slot 120 with 11:30 and 15:00 becomes 240.
				int trade_time_temp = 0;
				if (tradeTimeTotalMinutes <= 690) { // 上午
					trade_time_temp = tradeTimeTotalMinutes - 9 * 60 - 30;
				}
				else {
					trade_time_temp = tradeTimeTotalMinutes - 13 * 60 + 120;
				}
				// Adding half a slot puts the point in the middle of its slot, where drawBars also
				// centres the bar.
				point.xPos = startX + trade_time_temp * ratio + 0.5f * ratio;
			}
		}
	}

	/**
	 * Needs preClosePrice set; it first fills each point's difference and ratio to the previous
	 * close, then widens the range so both sides reach the larger distance from the close.
	 */
	private void recalcRange() {
		for (int i = 0; i < this.points.size(); ++i) {
			TrendPoint point = this.points.get(i);
			point.diffFromPreClose = point.price - this.preClosePrice;
			point.changeRatio = point.diffFromPreClose / this.preClosePrice;
		}
		// With a close of 10.00, a high of 10.50 and a low of 9.80, the high is farther away, so
		// the range becomes 9.50 to 10.50 and maxChangeRatio becomes 0.05.
		float ratio = Math.abs(this.maxPrice - this.preClosePrice) > Math.abs(this.minPrice - this.preClosePrice)
				? (this.maxPrice - this.preClosePrice)
				: (this.minPrice - this.preClosePrice);

		ratio = Math.abs(ratio);
		this.maxPrice = this.preClosePrice + ratio;
		this.minPrice = this.preClosePrice - ratio;
		this.maxChangeRatio = ratio / this.preClosePrice;
		// When every price equals the close, the range would be empty and the price ratio in
		// computeCoordinates would divide by zero, so the range is widened by 0.02 on each side.
		if (this.minPrice == this.maxPrice) {
			this.minPrice -= 0.02f;
			this.maxPrice += 0.02f;
			this.maxChangeRatio = 0.02f / this.preClosePrice;
		}
		this.computeLabelSizes();
		this.getScrollViewChildView();
		// Clearing hideLegend makes the next onDraw recompute coordinates for the new range, and
		// invalidate schedules that draw.
		this.hideLegend = false;
		this.invalidate();
	}

	private void computeHeights() {
		float availableHeight = this.getMeasuredHeight() - this.paddingTopValue - this.paddingBottomValue - this.topOffset - this.bottomOffset - this.topXLabelOffset
				- this.bottomXLabelOffset - this.labelHeight;

		// The price plot gets two thirds of the remaining height and the volume plot one third;
		// drawGrid, drawAreaFill and the label methods all derive their edges from these two
		// values.
		this.upperPlotHeight = availableHeight * (2f / 3f);
		this.lowerPlotHeight = availableHeight * (1f / 3f);
	}

	/**
	 * 清除选中
	 */
	public void clearSelection() {
		// Does not invalidate, so the crosshair disappears on the next draw.
		this.selectedIndex = -1;
	}

	/**
	 * 获得当前价格
	 */
	public String getCurrentPrice() {
		// Returns the last point's price as a string; with an empty list, get(-1) throws
		// IndexOutOfBoundsException.
		return points.get(points.size() - 1).price + "";
	}

	/**
	 * 重置昨收价格
	 */
	public void resetPreClose() {
		// Restores the -1 sentinel without changing the current range, so the next setTrendData
		// skips recalcRange and the axis label shows 0.
		this.preClosePrice = -1;
	}

	/**
	 * 在onDraw里进行绘制
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Without data or a reference price, computeLabelSizes still runs here; with both present,
		// recalcRange has already called it.
		if (this.points == null || this.points.size() <= 0 || this.preClosePrice == -1) {
			this.computeLabelSizes();
		}

		// hideLegend acts here as a "coordinates are current" flag: clearData and recalcRange
		// clear it, and only the first draw after that recomputes positions.
		if (!this.hideLegend) {
			this.hideLegend = true;
			this.computeCoordinates();
		}
		// Draw order matters: the fill goes under the grid, the line and bars go over it, and the
		// crosshair comes last so it stays on top; drawLines reuses the segments drawAreaFill has
		// just built.
		this.drawAreaFill(canvas);
		this.drawGrid(canvas);
		if (this.linePointCount > 0) {
			canvas.drawLines(this.linePoints, this.linePaint3);
		}
		this.drawBars(canvas);
		this.drawAxisLabels(canvas);
		this.drawPriceLabels(canvas);
		this.drawCrosshair(canvas);
	}

	/**
	 * Created in a field initializer, which runs after the superclass constructor, so getContext
	 * is available; a long press turns on cursor mode even when the finger has not moved.
	 */
	GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {

		@Override
		public void onLongPress(final MotionEvent e) {
			// Clearing cursorReset lets the index change below take effect at once, and keepCursor
			// keeps the crosshair after the finger lifts.
			cursorReset = false;
			keepCursor = true;
			viewPagerParent.requestDisallowInterceptTouchEvent(true);
			if (points != null && points.size() > 0) {
				int index;
				// Same lookup as in onTouchEvent: it clamps to the first or last point, otherwise
				// it divides the offset from the plot's left edge by the slot width and uses the
				// slot number directly as the list index, so 50.7 slots in gives index 50.
				if (e.getX() <= points.get(0).xPos) {
					index = 0;
				}
				else if (e.getX() >= points.get(points.size() - 1).xPos) {
					index = points.size() - 1;
				}
				else {
					float startX = paddingLeftValue + leftOffset;
					float endX = getMeasuredWidth() - paddingRightValue - rightOffset;
					float deltaX = (endX - startX) / TRADING_MINUTES;
					index = (int) ((e.getX() - paddingLeftValue - leftOffset) / deltaX);
				}
				if (index != selectedIndex && !cursorReset) {
					selectedIndex = index;
					invalidate();
					if (slideListener != null) {
						TrendPoint point;
						if (selectedIndex >= 0 && selectedIndex < points.size()) {
							point = points.get(selectedIndex);
						}
						else {
							point = points.get(points.size() - 1);
						}
						slideListener.onSlide(e.getAction(), selectedIndex, point, false);
					}
				}
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	});

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Returning false when sliding is disabled leaves the whole gesture to the parent views.
		if (!this.canSlide) {
			return false;
		}

		// Every event also goes to the gesture detector, so long presses are recognised alongside
		// the handling below.
		this.gestureDetector.onTouchEvent(event);

		try {
			// Any exception thrown while handling the event, for example from points.get on an
			// empty list, is logged and the event still counts as consumed.
			switch (event.getAction()) {
				// ACTION_DOWN has no break, so it also runs the ACTION_MOVE block with a distance
				// of zero.
				case MotionEvent.ACTION_DOWN:
					this.downX = event.getX();
					this.downY = event.getY();
					if (keepCursor && viewPagerParent != null) {
						viewPagerParent.requestDisallowInterceptTouchEvent(true);
					}
					if (this.inScrollView) {
						this.parentGroup.requestDisallowInterceptTouchEvent(true);
					}
				case MotionEvent.ACTION_MOVE: {
					float deltaX = Math.abs(this.downX - event.getX());
					float deltaY = Math.abs(this.downY - event.getY());
					float dist = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
					float DIST_THRESHOLD = DensityUtil.dpToPx(this.context, 1);
					// Moving more than 1dp from the down position turns on cursor tracking by
					// clearing cursorReset.
					if (dist > DIST_THRESHOLD) {
						this.cursorReset = false;
					}
					// Inside a scroll view, a mostly vertical drag goes back to the parent: with
					// deltaX 10 and deltaY 40 the ratio is 4, above 1.5, so the selection is
					// cleared, the listener gets a reset and the method returns. deltaX must be
					// non-zero for this check to run.
					if (!this.dragging && this.inScrollView) {
						if (dist > this.minChartWidth) {
							this.dragging = true;
						}
						if (deltaX != 0 && deltaY > 30 && deltaY / deltaX > 1.5) {
							this.selectedIndex = -1;
							this.dragging = false;
							this.parentGroup.requestDisallowInterceptTouchEvent(false);
							this.invalidate();
							if (this.slideListener != null) {
								TrendPoint point = this.points.get(this.points.size() - 1);
								this.cursorReset = true;
								this.slideListener.onSlide(MotionEvent.ACTION_UP, this.selectedIndex, point, true);
							}
							return true;
						}
					}

					// 处理逻辑
					if (this.points != null && this.points.size() > 0) {
						int index;
						if (event.getX() <= this.points.get(0).xPos) {
							index = 0;
						}
						else if (event.getX() >= this.points.get(this.points.size() - 1).xPos) {
							index = this.points.size() - 1;
						}
						else {
							float startX = this.paddingLeftValue + this.leftOffset;
							float endX = this.getMeasuredWidth() - this.paddingRightValue - this.rightOffset;
							float deltaX2 = (endX - startX) / TRADING_MINUTES;
							index = (int) ((event.getX() - this.paddingLeftValue - this.leftOffset) / deltaX2);
						}
						// The listener is called only when the index actually changes, and an
						// out-of-range index reports the last point instead.
						if (index != this.selectedIndex && !this.cursorReset) {
							this.selectedIndex = index;
							this.invalidate();
							if (this.slideListener != null) {
								TrendPoint point;
								if (this.selectedIndex >= 0 && this.selectedIndex < this.points.size()) {
									point = this.points.get(this.selectedIndex);
								}
								else {
									point = this.points.get(this.points.size() - 1);
								}
								this.slideListener.onSlide(event.getAction(), this.selectedIndex, point, false);
							}
						}
					}

					// Without keepCursor, a move clears the selection again and hands the touch
					// back to viewPagerParent; an event still at the exact down position, such as
					// ACTION_DOWN itself, returns early and changes nothing.
					if (!this.keepCursor) {
						if (event.getX() == downX && event.getY() == downY) {
							return true;
						}
						viewPagerParent.requestDisallowInterceptTouchEvent(false);
						this.selectedIndex = -1;
						this.invalidate();
						if (this.slideListener != null) {
							TrendPoint point = this.points.get(this.points.size() - 1);
							this.cursorReset = true;
							this.slideListener.onSlide(MotionEvent.ACTION_UP, this.selectedIndex, point, true);
						}
					}
					break;
				}
				case MotionEvent.ACTION_UP:
					// A tap at the exact down position keeps the cursor only if cursorReset was
					// cleared during the gesture; otherwise it drops the cursor.
					if (event.getX() == downX && event.getY() == downY) {
						if (!this.cursorReset) {
							this.keepCursor = true;
						}
						else {
							this.keepCursor = false;
						}
					}
					if (this.cursorReset) {
						this.selectedIndex = -1;
					}
					if (!this.keepCursor) {
						viewPagerParent.requestDisallowInterceptTouchEvent(false);
					}
					this.dragging = false;
					if (this.inScrollView) {
						this.parentGroup.requestDisallowInterceptTouchEvent(false);
					}
					this.invalidate();
					// The listener always gets ACTION_UP with the last point, and the reset flag
					// tells it whether the selection was cleared.
					if (this.slideListener != null) {
						TrendPoint point = this.points.get(this.points.size() - 1);
						this.slideListener.onSlide(MotionEvent.ACTION_UP, this.selectedIndex, point, this.cursorReset);
					}
					// This leaves cursorReset true after every release, so the next gesture must
					// move past 1dp or long-press before the selection moves.
					if (!this.cursorReset) {
						this.cursorReset = (this.cursorReset ? false : true);
					}
					break;
			}
		}
		catch (Exception e) {
			LogUtil.log(TrendPlateChartView.class.getName(), e.getMessage());
		}

		return true;
	}

	/**
	 * Called at the end of setTrendData with the last point and the current cursorReset flag, and
	 * only when at least one point was loaded.
	 */
	public static interface TrendDataListener {
		void onDataUpdated(TrendPoint lastPoint, boolean reset);
	}

	/**
	 * Holds one minute of data: setTrendData fills time, price, changeAmount and volume,
	 * recalcRange fills diffFromPreClose and changeRatio, and computeCoordinates fills the three
	 * pixel fields.
	 */
	public static class TrendPoint {
		public String time; // 时间
		public float price; // 价格
		public float changeAmount; // 分钟成交金额
		public float diffFromPreClose; // 当前值与昨收的差额
		public float changeRatio; // 涨跌幅
		/**
		 * Stored as the raw traded volume divided by 100 using integer division.
		 */
		public long volume; // 分钟成交量

		public float xPos;
		public float yPos;
		public float barHeight;
	}

	/**
	 * When index is -1 and reset is true, the selection has been cleared and point is the last
	 * point; otherwise point is the selected point.
	 */
	public static interface SlideListener {
		void onSlide(int action, int index, TrendPoint point, boolean reset);
	}

	public void setOnSlideListener(TrendPlateChartView.SlideListener listener) {
		this.slideListener = listener;
	}

	/**
	 * 设置一个监听器
	 */
	public void setOnLoadComplete(TrendPlateChartView.TrendDataListener listener) {
		this.loadCompleteListener = listener;
	}

	/**
	 * 设置参考线
	 */
	public void setPreClosePrice(double preClose) {
		// Works before or after setTrendData: with data present it recalculates the range now,
		// otherwise setTrendData does it once data arrives.
		this.preClosePrice = (float) preClose;
		if (this.points != null && this.points.size() > 0) {
			this.recalcRange();
		}
	}

	/**
	 * 设置是否绘制右侧线条
	 */
	public void setRightLine(boolean rightLine) {
		// Read only by drawGrid; no redraw is requested here.
		this.rightLine = rightLine;
	}

	public void setSubViewAtViewPager(ViewGroup vg) {
		this.viewPagerParent = vg;
	}

	/**
	 * 设置数据(格式化格式)
	 */
	public void setTrendData(List<UIPlateTimeLine> list) {
		// clearData empties points and the extremes first, so each call replaces the whole series.
		this.clearData();
		if (list != null && list.size() > 0) {
			float preChangeAmount = 0f;
			for (int i = 0; i < list.size(); i++) {
				UIPlateTimeLine temp = list.get(i);
				TrendPoint point = new TrendPoint();
				// Empty fields leave the point's defaults (null time, zero price or volume), and a
				// three-digit minute such as 930 is padded to 0930 and becomes 09:30.
				if (!TextUtils.isEmpty(temp.getHqminute())) {
					String hqminute = temp.getHqminute();
					if (hqminute.length() == 3) {
						hqminute = "0" + hqminute;
					}
					point.time = TimeFormatter.convert(hqminute, "HHmm", "HH:mm");
				}
				if (!TextUtils.isEmpty(temp.getLastPx())) {
					// Float.parseFloat and Long.parseLong throw NumberFormatException on malformed
					// text, and nothing in this method catches it.
					point.price = Float.parseFloat(temp.getLastPx());
				}

				// The source amount is cumulative, so each point keeps the change from the
				// previous non-empty value: totals of 100, 250 and 330 give 100, 150 and 80.
				if (!TextUtils.isEmpty(temp.getAmount())) {
					float changeAmount = Float.parseFloat(temp.getAmount());
					point.changeAmount = changeAmount - preChangeAmount;
					preChangeAmount = changeAmount;
				}

				if (!TextUtils.isEmpty(temp.getVolTrade())) {
					point.volume = Long.parseLong(temp.getVolTrade()) / 100l;
				}
				// The first point seeds minPrice, maxPrice and maxVolume, and later points widen
				// them; without a reference price these raw extremes are used as the range
				// unchanged.
				if (i == 0) {
					this.minPrice = this.maxPrice = point.price;
					this.maxVolume = point.volume;
				}
				else {
					this.maxPrice = this.maxPrice > point.price ? this.maxPrice : point.price;
					this.minPrice = this.minPrice < point.price ? this.minPrice : point.price;
					this.maxVolume = this.maxVolume > point.volume ? this.maxVolume : point.volume;
				}
				this.points.add(point);
			}
			if (this.preClosePrice != -1) {
				this.recalcRange();
			}
		}
		if (this.loadCompleteListener != null && this.points.size() > 0) {
			this.loadCompleteListener.onDataUpdated(this.points.get(this.points.size() - 1), this.cursorReset);
		}
	}

	/**
	 * 初始化paint
	 */
	@Override
	public void initPaints() {
		// Also creates the points list, so it must run in every constructor before setTrendData or
		// clearData is used.
		super.initPaints();
		this.points = new ArrayList<TrendPoint>();
		this.linePaint3 = new Paint();
		this.linePaint3.setAntiAlias(true);
		// The price line is stroked 1dp wide in lineColor, which initAttributes sets in the two-
		// and three-argument constructors.
		this.linePaint3.setStrokeWidth(DensityUtil.dpToPx(this.context, 1));
		this.linePaint3.setStyle(Paint.Style.STROKE);
		this.linePaint3.setColor(lineColor);
		this.barPaint = new Paint();
		this.barPaint.setAntiAlias(true);
		this.barPaint.setStyle(Paint.Style.FILL);
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setTextSize(this.textSize);

		// Each edge gets a 1dp offset, which every layout calculation subtracts along with the
		// padding.
		this.topOffset = DensityUtil.dpToPx(this.context, 1);
		this.bottomOffset = DensityUtil.dpToPx(this.context, 1);
		this.leftOffset = DensityUtil.dpToPx(this.context, 1);
		this.rightOffset = DensityUtil.dpToPx(this.context, 1);
		this.changeXOrder = true;
		this.canSlide = true;
	}

	/**
	 * 绘制辅助线
	 */
	private void drawGrid(final Canvas canvas) {
		// gridPaint is shared and is left dashed at the end of this method, so the dash effect is
		// cleared before the solid frame lines are drawn.
		this.gridPaint.setPathEffect(null);

		// -------------------------------------
		// 上半部分
		// -------------------------------------
		float startPoint = this.leftOffset + this.paddingLeftValue;
		float endPoint = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
		float startY = this.topOffset + this.paddingTopValue;
		float endY = this.getMeasuredHeight() - this.bottomOffset - this.labelHeight - this.paddingBottomValue - this.topXLabelOffset - this.bottomXLabelOffset
				- this.lowerPlotHeight;

		// 绘制四边
		canvas.drawLine(startPoint, startY, startPoint, endY, this.gridPaint);
		canvas.drawLine(startPoint, endY, endPoint, endY, this.gridPaint);

		// 绘制两边的横线
		float yAxisSpace = (endY - startY) / xGridCount;
		// xGridCount lines are drawn upward from the bottom edge at equal spacing, and the last
		// one lands on the top edge.
		for (int i = 1; i <= xGridCount; i++) {
			float yAxis = endY - i * yAxisSpace;
			canvas.drawLine(startPoint, yAxis, endPoint, yAxis, this.gridPaint);
		}

		canvas.drawLine(endPoint, startY, endPoint, endY, this.gridPaint);

		// 绘制虚线
		DashPathEffect dash = new DashPathEffect(new float[] { 10, 10 }, 0);
		// Vertical dividers use a dash of 10px on and 10px off; yGridCount columns need yGridCount
		// - 1 inner lines.
		this.gridPaint.setPathEffect(dash);
		float xAxisSpace = (endPoint - startPoint) / yGridCount;
		for (int i = 1; i < yGridCount; i++) {
			Path line = new Path();
			float xAxis = startPoint + i * xAxisSpace;
			line.moveTo(xAxis, startY);
			line.lineTo(xAxis, endY);
			canvas.drawPath(line, this.gridPaint);
		}
		this.gridPaint.setPathEffect(null);

		// -------------------------------------
		// 下半部分
		// -------------------------------------
		startY = this.getMeasuredHeight() - this.lowerPlotHeight - this.paddingBottomValue - this.bottomOffset;
		// The volume plot spans lowerPlotHeight up from the bottom edge and is split into two
		// rows.
		endY = this.getMeasuredHeight() - this.paddingBottomValue - this.bottomOffset;
		canvas.drawLine(startPoint, startY, startPoint, endY, this.gridPaint);
		canvas.drawLine(startPoint, endY, endPoint, endY, this.gridPaint);

		int subYGridCount = 2;
		float subYAxisSpace = (endY - startY) / subYGridCount;
		for (int i = 1; i <= subYGridCount; i++) {
			float yAxis = endY - i * subYAxisSpace;
			canvas.drawLine(startPoint, yAxis, endPoint, yAxis, this.gridPaint);
		}

		// The optional right edge line joins the bottom of the price plot to the top of the volume
		// plot across the label gap.
		if (this.rightLine) {
			// 连接上半部分底边与下半部分顶边的右侧线
			canvas.drawLine(endPoint, this.getMeasuredHeight() - this.bottomOffset - this.labelHeight - this.paddingBottomValue - this.topXLabelOffset
					- this.bottomXLabelOffset - this.lowerPlotHeight, endPoint, startY, this.gridPaint);
		}
		canvas.drawLine(endPoint, startY, endPoint, endY, this.gridPaint);

		// 绘制虚线
		this.gridPaint.setPathEffect(dash);
		xAxisSpace = (endPoint - startPoint) / this.yGridCount;
		for (int i = 1; i < this.yGridCount; i++) {
			Path line = new Path();
			float xAxis = startPoint + i * xAxisSpace;
			line.moveTo(xAxis, startY);
			line.lineTo(xAxis, endY);
			canvas.drawPath(line, this.gridPaint);
		}
	}

	/**
	 * 读取自定义属性
	 */
	@Override
	public void initAttributes(final AttributeSet attrs) {
		super.initAttributes(attrs);
		// Defaults are 12dp text, 3dp label gaps, a red_a line and a blue_d fill; fillDrawable
		// stays null when the attribute is absent, which selects the plain color fill.
		final TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);

		this.textSize = a.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize, DensityUtil.dpToPx(this.context, 12));
		this.topXLabelOffset = a.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset, DensityUtil.dpToPx(this.context, 3));
		this.bottomXLabelOffset = a.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset, DensityUtil.dpToPx(this.context, 3));
		this.lineColor = a.getColor(R.styleable.TrendChartView_trendLineColor, this.context.getResources().getColor(R.color.red_a));
		this.fillColor = a.getColor(R.styleable.TrendChartView_itemLineColor, this.context.getResources().getColor(R.color.blue_d));
		this.fillDrawable = a.getDrawable(R.styleable.TrendChartView_itemLineDrawable);
		a.recycle();
	}

	@Override
	public void reset() {
		super.reset();
	}

	/**
	 * Shows the volume and amount of the selected point, or of the last point when nothing is
	 * selected, at the top left of the volume plot.
	 */
	private void drawPriceLabels(final Canvas canvas) {
		String vol = "0";
		String amt = "0";
		if (this.points != null && this.points.size() > 0) {
			if (this.selectedIndex < 0) {
				vol = this.points.get(this.points.size() - 1).volume + "";
				vol = PriceFormatter.formatForDisplay(vol);
				amt = PriceFormatter.formatForDisplay(String.format("%.2f", this.points.get(this.points.size() - 1).changeAmount));
			}
			else {
				// Clamps an index beyond the list to the last point and stores the clamped value
				// back into selectedIndex.
				if (this.selectedIndex > this.points.size() - 1) {
					this.selectedIndex = this.points.size() - 1;
				}
				vol = this.points.get(this.selectedIndex).volume + "";
				vol = PriceFormatter.formatForDisplay(vol);
				amt = PriceFormatter.formatForDisplay(String.format("%.2f", this.points.get(this.selectedIndex).changeAmount));
			}
		}
		float paddingLeft = DensityUtil.dpToPx(this.context, 2);
		float paddingBottom = DensityUtil.dpToPx(this.context, 2);
		float xLeft = this.leftOffset + this.paddingLeftValue;
		float yTop = this.getMeasuredHeight() - this.bottomOffset - this.paddingBottomValue - this.lowerPlotHeight;

		Paint.FontMetrics fm = this.textPaint.getFontMetrics();
		// ascent is negative, so leading - ascent is the text height above the baseline plus
		// leading; adding it to yTop places the text just inside the plot.
		float txtHeight = fm.leading - fm.ascent;
		this.textPaint.setColor(this.getResources().getColor(R.color.blk_a));
		float volWidth = this.textPaint.measureText("量:");
		float changeAmountWidth = this.textPaint.measureText("额:");
		float valueVolWidth = this.textPaint.measureText(vol);
		// Labels and values are laid out left to right by adding up measured widths, with a 12dp
		// gap before the amount label.
		float line1Start = xLeft + paddingLeft;
		canvas.drawText("量:", line1Start, yTop + txtHeight + paddingBottom, this.textPaint);

		this.textPaint.setColor(this.getResources().getColor(R.color.red_a));
		line1Start += volWidth;
		canvas.drawText(vol, line1Start, yTop + txtHeight + paddingBottom, this.textPaint);

		this.textPaint.setColor(this.getResources().getColor(R.color.blk_a));
		line1Start += valueVolWidth;
		canvas.drawText("额:", line1Start + DensityUtil.dpToPx(this.context, 12), yTop + txtHeight + paddingBottom, this.textPaint);

		this.textPaint.setColor(this.getResources().getColor(R.color.red_a));
		line1Start += changeAmountWidth + DensityUtil.dpToPx(this.context, 12);
		canvas.drawText(amt, line1Start, yTop + txtHeight + paddingBottom, this.textPaint);
	}

	/**
	 * 绘制坐标轴
	 */
	private void drawAxisLabels(final Canvas canvas) {
		// endY is the bottom of the price plot: the time labels sit below it and the price labels
		// above it.
		float startX = this.leftOffset + this.paddingLeftValue;
		float endX = this.getMeasuredWidth() - this.rightOffset - this.paddingRightValue;
		float startY = this.topOffset + this.paddingTopValue;
		float endY = startY + this.upperPlotHeight;

		// 上半部分
		float paddingLeft = DensityUtil.dpToPx(this.context, 2);
		float paddingRight = DensityUtil.dpToPx(this.context, 2);
		float paddingBottom = DensityUtil.dpToPx(this.context, 2);
		float paddingTop = DensityUtil.dpToPx(this.context, 2);

		Paint.FontMetrics fm = this.labelPaint.getFontMetrics();
		float txtHeight = fm.leading - fm.ascent;
		// 09:30 is left-aligned, 15:00 right-aligned and 11:30 centred on the plot width.
		float fifteenThirtyWidth = this.labelPaint.measureText("15:00");
		float eleventhirtyWdiht = this.labelPaint.measureText("11:30");

		// 930
		canvas.drawText("09:30", startX + paddingLeft, endY + this.topXLabelOffset + txtHeight, this.labelPaint);
		// 1500
		canvas.drawText("15:00", endX - fifteenThirtyWidth - paddingRight, endY + this.topXLabelOffset + txtHeight, this.labelPaint);
		// 1130
		canvas.drawText("11:30", startX + (endX - startX) / 2f - eleventhirtyWdiht / 2f, endY + this.topXLabelOffset + txtHeight, this.labelPaint);

		// 上部除去x坐标轴的yline
		float ySpace = (endY - startY) / this.xGridCount;

		this.axisLabelPaint.setColor(this.getResources().getColor(R.color.green_a));
		// The bottom row shows minPrice in green_a on the left and maxChangeRatio as a percentage
		// on the right; because the range is symmetric, the same percentage also labels the top
		// row.
		canvas.drawText(String.format("%." + this.decimalPlace + "f", this.minPrice), startX + paddingLeft, endY - paddingTop, this.axisLabelPaint);

		String changeRatio = String.format("%.2f%%", 100 * this.maxChangeRatio);
		float changeRatioWidth = this.axisLabelPaint.measureText(changeRatio);
		canvas.drawText(changeRatio, endX - changeRatioWidth - paddingRight, endY - paddingTop, this.axisLabelPaint);

		this.axisLabelPaint.setColor(this.getResources().getColor(R.color.blk_a));
		// preClosePrice is placed two grid rows up, with the -1 sentinel shown as 0, and maxPrice
		// is placed four rows up in red_a.
		float yTemp = this.preClosePrice;
		if (yTemp == -1) {
			yTemp = 0;
		}
		canvas.drawText(String.format("%." + this.decimalPlace + "f", yTemp), startX + paddingLeft, endY - 2 * ySpace + txtHeight + paddingTop, this.axisLabelPaint);
		this.axisLabelPaint.setColor(this.getResources().getColor(R.color.red_a));
		canvas.drawText(String.format("%." + this.decimalPlace + "f", this.maxPrice), startX + paddingLeft, endY - 4 * ySpace + txtHeight + paddingTop, this.axisLabelPaint);
		changeRatio = String.format("%.2f%%", 100 * this.maxChangeRatio);
		changeRatioWidth = this.axisLabelPaint.measureText(changeRatio);
		canvas.drawText(changeRatio, endX - changeRatioWidth - paddingRight, endY - 4 * ySpace + txtHeight + paddingTop, this.axisLabelPaint);

		// 下部
		this.axisLabelPaint.setColor(this.getResources().getColor(R.color.blk_a));
		endY = this.getMeasuredHeight() - this.paddingBottomValue - this.bottomOffset;
		// The volume labels, maxVolume and half of it, are right-aligned one and two ySpace rows
		// above the bottom edge, using the price plot's row spacing.
		String text = PriceFormatter.formatForDisplay(NumberFormatter.toPlainString(NumberFormatter.round(Float.valueOf(this.maxVolume / 2), 0)));
		float yWidth = this.axisLabelPaint.measureText(text);

		String maxText = PriceFormatter.formatForDisplay(NumberFormatter.toNumberString(this.maxVolume));
		float xWidth = this.axisLabelPaint.measureText(maxText);
		canvas.drawText(text, endX - yWidth - paddingRight, endY - ySpace + txtHeight + paddingBottom, this.axisLabelPaint);
		canvas.drawText(maxText, endX - xWidth - paddingRight, endY - 2 * ySpace + txtHeight + paddingBottom, this.axisLabelPaint);
	}

	/**
	 * 清除所有数据, 用于重新刷新数据
	 */
	public void clearData() {
		// Resets the extremes and cached bitmaps and clears hideLegend so coordinates are rebuilt;
		// preClosePrice and selectedIndex are kept.
		this.firstBitmapCache.clear();
		this.secondBitmapCache.clear();
		this.minPrice = 0;
		this.maxPrice = 0;
		this.maxVolume = 0;
		this.hideLegend = false;
		this.points.clear();
		this.animationProgress = 0;
	}
}
