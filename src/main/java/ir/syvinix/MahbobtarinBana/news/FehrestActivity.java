package ir.syvinix.MahbobtarinBana.news;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;

public class FehrestActivity extends CoustomActivity {
}
