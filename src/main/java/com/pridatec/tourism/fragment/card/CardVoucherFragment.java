/*
 * Lists the user's card vouchers in a swipe-refreshable list. initView builds the adapter with no
 * data; setListener attaches it together with an empty-state view and makes this fragment the
 * refresh listener. getCard posts the token with tag 1, and httpResponse stops the spinner and
 * replaces the rows when the reply has code 1. A load runs on every onResume and on each pull to
 * refresh.
 */
package com.pridatec.tourism.fragment.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.CardVoucherAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CardInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardVoucherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HttpRxListener {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_card)
    RecyclerView recyCard;
    CardVoucherAdapter adapter;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_card, null);
        adapter=new CardVoucherAdapter(R.layout.recy_card,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setOthers is empty, so this is where the first load happens too, and returning from
        // another screen reloads the list.
        getCard();
    }

    @Override
    public void setListener() {
        // setColorScheme takes colour resource ids, unlike the setColorSchemeColors call in
        // QuestionFragment, which takes a resolved colour.
        swipeRefreshLayout.setColorScheme(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyCard.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyCard.setAdapter(adapter);
        // The adapter shows this view itself whenever its data is empty, so httpResponse needs no
        // visibility handling.
        EmptyView emptyView= getEmptView("暂无卡券", R.drawable.yhq,null);

        adapter.setEmptyView(emptyView);
    }

    @Override
    public void setOthers() {

    }

    @Override
    public void onRefresh() {
        getCard();
    }

    private void getCard(){
        Map<String,String> map=new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel<List<CardInfo>>> observable= RtRxOkHttp.getApiService()
                .getCardList(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 must match the case in httpResponse; the switch has no other branch, so any other
        // tag would leave the reply unused.
        RtRxOkHttp.getInstance().createRtRx(observable,this,1);
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The spinner stops whatever the outcome. It may already be null if the response arrives
        // after unbind cleared the fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(isSuccess){
            switch (tag){
                case  1: //获取卡券列表
                    BaseModel<List<CardInfo>> cardList= (BaseModel<List<CardInfo>>) info;
                    // A null reply, a code other than 1 or a failed request leaves the current
                    // rows unchanged.
                    if(cardList!=null&&cardList.code==1){
                        adapter.setNewData(cardList.data);
                    }
                    break;
            }
        }
    }
}
