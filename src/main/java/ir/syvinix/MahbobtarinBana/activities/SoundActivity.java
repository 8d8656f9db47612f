package ir.syvinix.MahbobtarinBana.activities;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;

public class SoundActivity extends CoustomActivity {
}
