package cn.com.rensatix.activity.ticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

/**
 * 多类型列表示例：F2Adapter1 按位置给出 信息、预订、景点、点评 四种行。
 */
public class T2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        F2Adapter1 adapter = new F2Adapter1(this);
        // 行数即视图类型数：BANNER、NAME、MAP、TITLE 各一行
        adapter.setData(Arrays.asList("信息", "预订", "景点", "点评"));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
