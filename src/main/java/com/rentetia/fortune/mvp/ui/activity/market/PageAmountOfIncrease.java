/*
 * Shows a ranked quote table whose rows are sorted by the quote service, with the preset picked by
 * the "sort" extra: tabIndex sets the title, the starting sort column code and direction, the
 * header list and the cell builder. initData sets up the preset and sends the first reportSort
 * request, and initTable builds the adapter and listeners. Each reply comes back as message 515
 * carrying its start row in arg1, and a(Message) turns it into cells on an io thread and writes
 * them from that row. While resumed, refreshRunnable and a(Message) repost each other every 5000
 * ms, and header clicks and scroll stops request again.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.listener.scroll.OnScollLisenter;
import com.evrencoskun.tableview.model.CellEntity;
import com.evrencoskun.tableview.model.ColumnHeader;
import com.evrencoskun.tableview.model.RowHeader;
import com.evrencoskun.tableview.model.TableViewModel;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.use.Realtime;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.example.marketmain.adapter.AmountRankAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Routed as "/trade/amountRank". sortParam must be set before initData(Bundle) runs; when it is
 * empty the screen returns early, dataSource stays null, and no table or listener is set up.
 */
@Route(path = "/trade/amountRank")
public class PageAmountOfIncrease extends BaseActivity {

    /**
     * Bound from the layout; initTable attaches the adapter and every listener to it, so it only
     * takes part once dataSource exists.
     */
    @BindView(R.id.content_container)
    TableView contentContainer;

    /**
     * Holds the preset as decimal text; "0" to "7" and "100" are the values that setupTitleBar,
     * initTable and a(Message) branch on.
     */
    @Autowired(name = "sort")
    String sortParam;


    /**
     * Parsed sortParam. It never changes after initData, unlike sortColumnCode and ascending, so
     * header clicks change the sort but keep the tab's column layout and cell builder.
     */
    private int tabIndex;
    /**
     * Null until initData passes the sortParam check. c() gives both the placeholder row count and
     * the count argument of every reportSort call, and a() sizes both recycler adapters in
     * initTable.
     */
    private PageHelper dataSource;
    /**
     * Supplies the column header list that initTable chooses by tabIndex.
     */
    private TableViewModel tableModel;
    private AmountRankAdapter tableAdapter;
    /**
     * Direction flag sent with each request; setupTitleBar sets it false only for tabIndex 1. A
     * header click shows the icon for the current value and then flips it, so with ascending true
     * the click shows ic_paixu_t and the request sends false.
     */
    private boolean ascending = true;
    /**
     * Placeholder rows built by initData.
     */
    private List<List<CellEntity>> cellRows = new ArrayList<>();
    /**
     * One blank RowHeader per placeholder row, added alongside cellRows.
     */
    private List<RowHeader> rowHeaderItems = new ArrayList<>();
    /**
     * Row headers of the most recently applied reply, replaced by the whole list each time a reply
     * is written to the table.
     */
    private List<RowHeader> stockRowItems;
    /**
     * Column code passed to reportSort. setupTitleBar gives its starting value per tabIndex; a
     * header click replaces it, with column 0's fixed 10049 or with one of the setSortBy methods.
     */
    private int sortColumnCode;
    /**
     * Sent only when stockCodes is non-empty, which only the tabIndex 100 branch can cause;
     * otherwise requestSortedData sends 4879 in its place.
     */
    private short sortMode;
    /**
     * Null for every tabIndex but 100; for 100 it holds the codes from the "4367" complement list,
     * possibly none.
     */
    private ArrayList<CodeInfo> stockCodes;
    /**
     * The what value of the periodic refresh message, read from AppManager.k() once when the class
     * is initialized and shared by all instances.
     */
    private static final int refreshWhat = AppManager.k();
    /**
     * Index of the first row on screen. Every request starts at this index; its reply is written
     * back at the index it asked for, which the reply carries in arg1.
     */
    private int firstVisiblePosition;

    /**
     * Sends one refreshWhat message to l_2 when l_2 is non-null. a(Message) posts this runnable
     * again 5000 ms later, so each run keeps the loop going until onPause or onDestroy removes the
     * pending post.
     */
    private Runnable refreshRunnable = () -> {
        if (l_2 != null)
            l_2.sendMessage(Message.obtain(l_2, refreshWhat));
    };

    /**
     * Set true when either scroll listener reports state 0 and false on any other state. Periodic
     * refreshes request data only while it is true. It starts true because the table is at rest
     * when the screen opens.
     */
    private boolean scrolling = true;
    /**
     * Header column clicked last, starting at column 1. A click on a different column first clears
     * this column's sort and default-select flags.
     */
    private int lastSortColumn = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_amount_of_increase;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // dataSource is assigned only after initData() passes its sortParam check, so a null here
        // means that check failed and the table is not built.
        initData();
        if (dataSource != null) {
            initTable();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    /**
     * Order matters: setupTitleBar fills sortColumnCode, ascending, sortMode and stockCodes, and
     * the requestSortedData call at the end reads them, so the request must stay after it.
     */
    private void initData() {
        // An empty or null sortParam hands b a tip string and a callback that calls N() and
        // onBackPressed(), then returns before dataSource is created.
        if (TextUtils.isEmpty(sortParam)) {
            b(getString(R.string.tip_import), v -> {
                N();
                onBackPressed();
            });
            return;
        }

        // Integer.parseInt throws NumberFormatException on text that is not a decimal int, for
        // example "abc" or " 2".
        tabIndex = Integer.parseInt(sortParam);

        // The added action shows ic_search with empty text, and its click passes "/search/details"
        // to e.
        UITitleBar titleBar = setupTitleBar();
        titleBar.addAction(new UITitleBar.TitleBarListener() {
            @Override
            public int getDrawable() {
                return R.mipmap.ic_search;
            }

            @Override
            public void onClick(View param) {
                e("/search/details");
            }

            @Override
            public String getText() {
                return "";
            }
        });


        // Builds dataSource.c() placeholder rows, each with ten entries that all point to the same
        // emptyCell instance; ten is the price cell plus the nine cells every row builder appends.
        dataSource = new PageHelper();
        for (int i = 0; i < dataSource.c(); i++) {
            List<CellEntity> list = new ArrayList<>();
            CellEntity emptyCell = new CellEntity(null, null);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);
            list.add(emptyCell);

            cellRows.add(list);
            rowHeaderItems.add(new RowHeader());
        }

        // tabIndex 100 passes getCount the "4367" filter, the same string whose complement list
        // fills stockCodes; every other preset passes an empty array. The result is cast to int
        // before it goes to d().
        if (tabIndex != 100) {
            dataSource.d((int) QuoteService.getInstance().getCount(new String[]{}));
        } else {
            dataSource.d((int) QuoteService.getInstance().getCount(new String[]{"4367"}));
        }

        // firstVisiblePosition is still 0 here, so the first page starts at row 0.
        requestSortedData(firstVisiblePosition);
    }

    /**
     * Returns the title bar for the preset and sets its starting sort: tabIndex 1 is the only
     * preset that starts with ascending false, and 100 is the only one that uses sortMode 2048 and
     * builds stockCodes. Any other value returns null.
     */
    private UITitleBar setupTitleBar() {
        UITitleBar titleBar = null;

        if (tabIndex == 0) {
            titleBar = g(getString(R.string.stock_top));
            sortColumnCode = 10057;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 1) {
            titleBar = g(getString(R.string.stock_bottom));
            sortColumnCode = 10057;
            ascending = false;
            sortMode = 4865;
        } else if (tabIndex == 2) {
            titleBar = g(getString(R.string.stock_min5));
            sortColumnCode = 10068;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 3) {
            titleBar = g(getString(R.string.amplitude));
            sortColumnCode = 10070;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 4) {
            titleBar = g(getString(R.string.turnover_rate));
            sortColumnCode = 10122;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 5) {
            titleBar = g(getString(R.string.than_the_list));
            sortColumnCode = 10060;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 6) {
            titleBar = g(getString(R.string.business_value));
            sortColumnCode = 10067;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 7) {
            titleBar = g(getString(R.string.business_amount));
            sortColumnCode = 10051;
            ascending = true;
            sortMode = 4865;
        } else if (tabIndex == 100) {
            titleBar = g(getString(R.string.contrun_rank));
            sortColumnCode = 10057;
            ascending = true;
            sortMode = 2048;

            // Null complement entries are skipped. getCodeType() is text parsed with
            // Integer.parseInt, so a non-numeric type throws. If ListUtils reports the list empty,
            // stockCodes stays empty and requestSortedData takes the 4879 path with null codes.
            stockCodes = new ArrayList<>();
            List<RealTimeComplement> contruns = QuoteService.getInstance().getComplementList("4367");
            if (ListUtils.isNotEmpty(contruns)) {
                for (RealTimeComplement contrun : contruns) {
                    if (contrun == null) {
                        continue;
                    }
                    stockCodes.add(new CodeInfo(contrun.getCode(), Integer.parseInt(contrun.getCodeType())));
                }
            }
        }

        return titleBar;
    }

    /**
     * Creates the model and adapter, sizes the cell and row-header adapters to dataSource.a()
     * rows, chooses the header list, then installs the click and scroll listeners. Rows stay blank
     * until a(Message) writes reply pages into them.
     */
    private void initTable() {
        tableModel = new TableViewModel();

        tableAdapter = new AmountRankAdapter(tableModel);
        contentContainer.setAdapter(tableAdapter);
        tableAdapter.getCellRecyclerViewAdapter().setTotalCount(dataSource.a());
        tableAdapter.getRowHeaderRecyclerViewAdapter().setTotalCount(dataSource.a());

        List<ColumnHeader> head;

        // Presets 0, 1 and 100 fall to the default header list, matching buildPriceChangeRow,
        // which a(Message) uses for all three; 2 to 7 each get a list paired with their own
        // builder.
        switch (tabIndex) {
            case 2:
                head = tableModel.getRandomColumnOhterHeaderList();
                break;
            case 3:
                head = tableModel.getRandomColumnThreeHeaderList();
                break;
            case 4:
                head = tableModel.getRandomColumnFourHeaderList();
                break;
            case 5:
                head = tableModel.getRandomColumnFiveHeaderList();
                break;
            case 6:
                head = tableModel.getRandomColumnSixHeaderList();
                break;
            case 7:
                head = tableModel.getRandomColumnSeverHeaderList();
                break;
            default:
                head = tableModel.getColumnHeaderList();
                break;
        }

        // Only the column headers are set here; row headers and cells are null and come later from
        // changeOtherItem in a(Message).
        tableAdapter.setAllItems(head, null, null);
        contentContainer.setTableViewListener(new ITableViewListener() {
            @Override
            public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
                // Reads the header that the last reply wrote at this row; a null result means
                // there is no stock there and the click does nothing. Otherwise the code and
                // codeType go into PageStockDetail.createBundle, and the bundle is passed to a
                // with "/market/stockDetail".
                RowHeader rowHeader = (RowHeader) tableAdapter.getRowHeaderRecyclerViewAdapter().getOtherItem(row);
                if (rowHeader != null) {
                    Bundle bundle = PageStockDetail.createBundle(rowHeader.getStockCode(), rowHeader.getCodeType(), "0", false);
                    PageAmountOfIncrease.this.a("/market/stockDetail", bundle);
                }
            }

            @Override
            public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
            }

            @Override
            public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
                // A long press on any cell acts like a click on its row header; passing null is
                // fine because onRowHeaderClicked never reads the holder.
                onRowHeaderClicked(null, row);
            }

            @Override
            public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {

            }


            @Override
            public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {
                // Flow: clear the old column's header if another column was hit, pick a sort code,
                // show and flip the direction icon, then restart from row 0. Clicking the same
                // column twice keeps its header flags and only flips ascending.
                ImageView imgSort = (ImageView) columnHeaderView.itemView.findViewById(R.id.img_sort);
                if (lastSortColumn != column) {
                    ColumnHeader header = (ColumnHeader) tableAdapter.getColumnHeaderRecyclerViewAdapter().getItem(lastSortColumn);
                    header.setSort(false);
                    header.setDefaultSelect(false);
                    tableAdapter.getColumnHeaderRecyclerViewAdapter().changeItem(lastSortColumn, header);
                }

                // Each case sets sortColumnCode first, then picks the icon from ascending before
                // inverting it. Example: with ascending true the click shows ic_paixu_t and the
                // request sends false; the next click on the same column shows ic_paixu_b and
                // sends true. Column 0 always uses 10049, and other columns map through the
                // setSortBy methods by tabIndex. A column outside 0 to 9 changes no code but still
                // restarts the request.
                switch (column) {
                    case 0:
                        sortColumnCode = 10049;
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setSortByPercentChange();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setSortByPriceChange();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setSortByPrice();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setSortByTurnoverRate();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        setSortByVolumeRatio();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        setSortByFiveMinuteRate();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        setSortByAmplitude();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        setSortByBusinessAmount();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        setSortByTotalVolume();
                        if (ascending) {
                            imgSort.setImageResource(R.mipmap.ic_paixu_t);
                        } else {
                            imgSort.setImageResource(R.mipmap.ic_paixu_b);
                        }
                        ascending = !ascending; // 取反
                        imgSort.setVisibility(View.VISIBLE);
                        break;
                }

                // Restart at row 0 so the first page of the new order fills the top rows, and
                // scroll there so those are the rows on screen.
                firstVisiblePosition = 0; // 重新开始排序,复位
                requestSortedData(firstVisiblePosition);

                contentContainer.scrollToRowPosition(0); // 将TableView返回到开头

                // Stored last so the next click on another column can clear this header.
                lastSortColumn = column;
            }

            @Override
            public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {

            }
        });

        // Change animations on both recycler views last 0 ms, so each refreshed page replaces rows
        // in place instead of cross-fading every few seconds.
        contentContainer.getCellRecyclerView().getItemAnimator().setChangeDuration(0);
        contentContainer.getRowHeaderRecyclerView().getItemAnimator().setChangeDuration(0);
        contentContainer.setIgnoreSelectionColors(true);
        contentContainer.setIgnoreSelectionColors(false);
        // Vertical listener: on state 0 it allows periodic refresh again, records the first
        // visible row and schedules scrollSettleRunnable 150 ms later; any other state pauses
        // periodic requests. If the layout manager is not a LinearLayoutManager, the position
        // update and the schedule are skipped.
        contentContainer.setScollLisenter(new OnScollLisenter() {
            @Override
            public void onScrollStateChanged(RecyclerView param, int newState) {
                if (newState == 0) { // 停止滚动
                    scrolling = true;
                    RecyclerView.LayoutManager layoutManager = param.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        firstVisiblePosition = llm.findFirstVisibleItemPosition();

                        // scrollSettleRunnable reads firstVisiblePosition when it fires, not when
                        // it is posted, so if a second stop comes within 150 ms, both posts
                        // request the newer position.
                        l_2.postDelayed(scrollSettleRunnable, 150);
                    }
                } else { // 开始滚动或拖动
                    // Any non-zero state, dragging or settling, pauses periodic requests until the
                    // next stop.
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView param, int dx, int dy) {

            }
        });
        // Horizontal scrolling only pauses and resumes periodic refresh; it does not change which
        // rows are shown, so no request is sent when it stops.
        contentContainer.setHorizontalScollLisenter(new OnScollLisenter() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == 0) { // 停止滚动
                    scrolling = true;
                } else { // 开始滚动或拖动
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Requests the page at firstVisiblePosition. It is posted by the vertical scroll listener, and
     * onPause and onDestroy clear it along with all other l_2 callbacks.
     */
    Runnable scrollSettleRunnable = new Runnable() {
        @Override
        public void run() {
            requestSortedData(firstVisiblePosition);
        }
    };

    /**
     * Code for header column 8: 10067 on tabIndex 7 and 10051 on every other tab.
     */
    private void setSortByBusinessAmount() {
        if (tabIndex != 7) {
            sortColumnCode = 10051;
        } else {
            sortColumnCode = 10067;
        }
    }

    /**
     * Code for header column 5: 10068 on tabIndex 0, 1, 4, 5 and 100, and 10060 on every other
     * tab, for example tab 3.
     */
    private void setSortByVolumeRatio() {
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 4 || tabIndex == 5 || tabIndex == 100) {
            sortColumnCode = 10068;
        } else {
            sortColumnCode = 10060;
        }
    }

    /**
     * Code for header column 4: 10060 on tabIndex 0, 1, 4 and 100, otherwise 10122.
     */
    private void setSortByTurnoverRate() {
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 4 || tabIndex == 100) {
            sortColumnCode = 10060;
        } else {
            sortColumnCode = 10122;
        }
    }

    /**
     * Code for header column 9, the same on every tab.
     */
    private void setSortByTotalVolume() {
        sortColumnCode = 10052;
    }

    /**
     * Code for header column 1, equal in every case to the preset's starting code from
     * setupTitleBar, so clicking it returns to the preset's own ranking with the direction
     * flipped. A tabIndex outside these cases leaves sortColumnCode unchanged.
     */
    private void setSortByPercentChange() {
        switch (tabIndex) {
            case 0:
            case 1:
                sortColumnCode = 10057;
                break;
            case 2:
                sortColumnCode = 10068;
                break;
            case 3:
                sortColumnCode = 10070;
                break;
            case 4:
                sortColumnCode = 10122;
                break;
            case 5:
                sortColumnCode = 10060;
                break;
            case 6:
                sortColumnCode = 10067;
                break;
            case 7:
                sortColumnCode = 10051;
                break;
            case 100:
                sortColumnCode = 10057;
                break;
        }
    }

    /**
     * Code for header column 7: 10070 on tabIndex 6 and 7, otherwise 10067.
     */
    private void setSortByAmplitude() {
        if (tabIndex == 6 || tabIndex == 7) {
            sortColumnCode = 10070;
        } else {
            sortColumnCode = 10067;
        }
    }

    /**
     * Code for header column 6: 10068 on tabIndex 3, 6 and 7, otherwise 10070.
     */
    private void setSortByFiveMinuteRate() {
        if (tabIndex == 3 || tabIndex == 6 || tabIndex == 7) {
            sortColumnCode = 10068;
        } else {
            sortColumnCode = 10070;
        }
    }

    /**
     * Code for header column 3: 10122 on tabIndex 0, 1 and 100, otherwise 10050.
     */
    private void setSortByPrice() {
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 100) {
            sortColumnCode = 10122;
        } else {
            sortColumnCode = 10050;
        }
    }

    /**
     * Code for header column 2: 10050 on tabIndex 0, 1 and 100, otherwise 10057.
     */
    private void setSortByPriceChange() {
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 100) {
            sortColumnCode = 10050;
        } else {
            sortColumnCode = 10057;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback and message on l_2, which drops the next
        // refresh, any scroll-settle post and any queued reply.
        l_2.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // Re-requests the page now on screen when an EventMarketConnect event is delivered.
        requestSortedData(firstVisiblePosition);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the refresh loop by clearing l_2's queue. Only messages and posts already queued
        // are removed, so a reply that arrives later through requestSortedData's handler is still
        // sent to l_2.
        l_2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the loop 200 ms after each resume; because onPause clears the queue, only one
        // loop runs at a time.
        l_2.postDelayed(refreshRunnable, 200);
    }

    /**
     * Tab 6 builder: total money first, then the other eight metrics in the order
     * buildPriceChangeRow uses.
     */
    private void buildMoneyRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        // getTotalMoney() is appended to "" so that formatLargeNumber receives its decimal text.
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Tab 7 builder: total volume first, then the rest in buildPriceChangeRow's order.
     */
    private void buildVolumeRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Tab 5 builder: volume ratio first, then the rest in buildPriceChangeRow's order.
     */
    private void buildVolumeRatioRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Builder for tabs 0, 1 and 100, and the base order for all six builders: percent change,
     * price change, turnover, volume ratio, five-minute change, amplitude, total money, total
     * volume, current volume. Each other builder moves its tab's metric to the front and keeps the
     * rest in this order, so with the price cell every row has ten cells.
     */
    private void buildPriceChangeRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        // A plus sign is added only above zero, so 0 and negative values keep the formatter's
        // text; if format gives "1.50", the cell shows "+1.50%".
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        // Amplitude is colored by its own value cast to float, not by rowColor.
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        // getCurrent() is integral here, so dividing by 100 truncates, for example 12345 becomes
        // 123, and the long goes into the cell unformatted.
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Tab 4 builder: turnover first, then the rest in buildPriceChangeRow's order.
     */
    private void buildTurnoverRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Handles two message kinds and returns true for every message, handled or not. For
     * refreshWhat it requests only while the table is at rest but always reposts refreshRunnable,
     * so the loop survives scrolling. For 515 it converts a sort reply into rows.
     */
    @Override
    public boolean a(Message message) {
        if (message.what == refreshWhat) {
            if (scrolling)
                requestSortedData(firstVisiblePosition);

            l_2.postDelayed(refreshRunnable, 5000);
        } else if (message.what == 515) { // 排序行情数据返回
            final ArrayList<Realtime> data = (ArrayList<Realtime>) message.obj;

            // A null or empty reply, or one that arrives before initTable has created
            // tableAdapter, is dropped.
            if (ListUtils.isNotEmpty(data) && tableAdapter != null) {
                // Each reply fills its own list of row headers, and the page starts at the row
                // its request asked for, even if the table has scrolled since.
                final List<RowHeader> rowItems = new ArrayList<>();
                final int begin = message.arg1;

                // The map runs in list order on an io thread, so rowItems ends up in the same
                // order as the cell rows, and toList hands all rows to the main thread at once.
                Observable.fromIterable(data)
                        .map(item -> {
                            RowHeader rowItem = new RowHeader();
                            // Code and name become text by appending "", so a null name shows as
                            // "null".
                            rowItem.setCodeType(item.getStock().getCodeType());
                            rowItem.setStockCode(item.getStock().getStockcode() + "");
                            rowItem.setStockName(item.getStock().getStockName() + "");

                            rowItems.add(rowItem);

                            // rowColor comes from the price change and colors the price cell and
                            // both change cells in every builder.
                            int rowColor = ChangeColorUtil.getColor(this, NumberFormatter.toFloat(item.getPriceChange()));
                            List<CellEntity> list = new ArrayList<>();
                            /*现价*/
                            CellEntity cell0 = new CellEntity(null, PriceFormatter.formatPrice(item.getNewPrice()));
                            cell0.setIsNeedColor(rowColor);
                            list.add(cell0);
                            // A tabIndex outside these cases leaves the row with only its price
                            // cell.
                            switch (tabIndex) {
                                case 0:
                                case 1:
                                    buildPriceChangeRow(rowColor, item, list);
                                    break;
                                case 2:
                                    buildFiveSpeedRow(rowColor, item, list);
                                    break;
                                case 3:
                                    buildAmplitudeRow(rowColor, item, list);
                                    break;
                                case 4:
                                    buildTurnoverRow(rowColor, item, list);
                                    break;
                                case 5:
                                    buildVolumeRatioRow(rowColor, item, list);
                                    break;
                                case 6:
                                    buildMoneyRow(rowColor, item, list);
                                    break;
                                case 7:
                                    buildVolumeRow(rowColor, item, list);
                                    break;
                                case 100:
                                    buildPriceChangeRow(rowColor, item, list);
                                    break;
                            }

                            return list;
                        })
                        .toList()
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(lists -> {
                            // Skipped while the table has no rows. Otherwise the page replaces
                            // rows starting at begin.
                            if (tableAdapter.getCellRecyclerViewAdapter().getItemCount() != 0) {
                                // stockRowItems is set only when a page is written, so it always
                                // matches the rows last put into the table.
                                stockRowItems = rowItems;
                                tableAdapter.getCellRecyclerViewAdapter().changeOtherItem(begin, lists);
                                tableAdapter.getRowHeaderRecyclerViewAdapter().changeOtherItem(begin, stockRowItems);
                            }
                        }, Throwable::printStackTrace);
            }
        }
        return true;
    }

    /**
     * pos is the first row index, and dataSource.c() rows are requested. The reply arrives on l_2
     * as message 515, with pos in arg1.
     */
    private void requestSortedData(int pos) {
        // Wraps l_2 so that QuoteService's reply keeps its what and obj but gains pos as arg1;
        // each request builds its own handler, so two requests in flight still carry their own
        // start rows.
        Handler reply = new Handler(l_2.getLooper(), msg -> l_2.sendMessage(Message.obtain(l_2, msg.what, pos, 0, msg.obj)));
        // Non-empty stockCodes sends sortMode with the codes; otherwise 4879 is sent with null
        // codes, whatever sortMode holds.
        if (ListUtils.isNotEmpty(stockCodes)) {
            QuoteService.getInstance().reportSort(sortMode, sortColumnCode, pos, dataSource.c(), ascending, stockCodes, reply);
        } else {
            QuoteService.getInstance().reportSort((short) 4879, sortColumnCode, pos, dataSource.c(), ascending, null, reply);
        }
    }

    /**
     * Tab 2 builder: five-minute change first, then the rest in buildPriceChangeRow's order.
     */
    private void buildFiveSpeedRow(int rowColor, Realtime item, List<CellEntity> list) {
        //五分涨跌幅
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }

    /**
     * Tab 3 builder: amplitude first, then the rest in buildPriceChangeRow's order.
     */
    private void buildAmplitudeRow(int rowColor, Realtime item, List<CellEntity> list) {
        /*振幅*/
        String amplitude = PriceFormatter.formatAmplitude(item.getAmplitude(), false, true);
        CellEntity cell8 = new CellEntity(null, amplitude);
        int fontColor = ChangeColorUtil.getColor(this, (float) item.getAmplitude());
        cell8.setIsNeedColor(fontColor);
        list.add(cell8);

        /*涨跌幅*/
        String percentChange = PriceFormatter.formatChange(item.getPriceChangePercent(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell1 = new CellEntity(null, percentChange);
        cell1.setIsNeedColor(rowColor);
        list.add(cell1);

        /*涨跌额*/
        String priceChange = PriceFormatter.formatChange(item.getPriceChange(), false, (item.getNewPrice() == 0 ? true : false));
        CellEntity cell2 = new CellEntity(null, priceChange);
        cell2.setIsNeedColor(rowColor);
        list.add(cell2);

        /*换手率*/
        String turnoverRatio = PriceFormatter.formatChange(item.getTurnoverRatio(), false, true);
        CellEntity cell4 = new CellEntity(null, turnoverRatio);
        list.add(cell4);

        /*量比*/
        String volumeRatio = PriceFormatter.formatRatio(item.getVolumeRatio(), false);
        CellEntity cell5 = new CellEntity(null, volumeRatio);
        list.add(cell5);

        /*五分涨跌幅*/
        int color = ChangeColorUtil.getColor(this, item.getFiveSpeedUp());
        //五分涨跌幅
        String fiveSpeed = NumberFormatter.format(item.getFiveSpeedUp(), 2) + "%";
        fiveSpeed = item.getFiveSpeedUp() > 0 ? "+" + fiveSpeed : fiveSpeed;
        CellEntity fiveSpeedCell = new CellEntity(null, fiveSpeed);
        fiveSpeedCell.setIsNeedColor(color);
        list.add(fiveSpeedCell);

        /*成交额*/
        String currentData = PriceFormatter.formatLargeNumber(item.getTotalMoney() + "");
        CellEntity cell3 = new CellEntity(null, currentData);
        list.add(cell3);

        /*成交量*/
        String totalVolume = PriceFormatter.formatLargeNumber(item.getTotalVolume() / 100 + "");
        CellEntity cell6 = new CellEntity(null, totalVolume);
        list.add(cell6);

        /*现量*/
        long outVolume = item.getCurrent() / 100;
        CellEntity cell7 = new CellEntity(null, outVolume);
        list.add(cell7);
    }
}
