package ir.syvinix.MahbobtarinBana.activities;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;

public class FehrestActivity extends CoustomActivity {
}
