/*
 * Maps layout resource ids and view tags to binding objects for 133 layouts. A static
 * SparseIntArray turns each R.layout id into an internal id from 1 to 133. getDataBinder requires
 * a non-null view tag and picks one of three switch methods by (internalId - 1) / 50. That method
 * compares the tag with the exact string "layout/<name>_0" and either constructs the matching
 * binding class or throws IllegalArgumentException. getLayoutId goes the other way, from tag
 * string back to R.layout id, and convertBrIdToString turns variable ids 0 to 44 into names; both
 * read tables in nested classes that are built on first use.
 */
package nl.zenrivex.inliteapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.zenrivex.inliteapp.databinding.ActivityAccountBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityAddGardenWithShareCodeBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityAppUpdateBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityDevicesOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityGardenAddBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityGardenDetailBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityHomeBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityLightZoneDetailBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityLightZoneOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityLoginBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityLoginVerifyBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityMotionDetectorUpdateBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityNoInternetBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityRemoveGardenBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySaveSetupBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityShareGardenBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeAddBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeDetailBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartBridgeInfoBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartExtenderAddBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartExtenderOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubAddBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubDetailBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartHubOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampAddBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySmartLampStartBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivitySplashBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityStartRemoteUpdateBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityTutorialBindingImpl;
import nl.zenrivex.inliteapp.databinding.ActivityValidateEmailBindingImpl;
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityRgbBindingImpl;
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityRgbwiBindingImpl;
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityWhiteOnlyBindingImpl;
import nl.zenrivex.inliteapp.databinding.BottomSheetFragmentSmartLightsOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.BottomSheetRoutineDaysBindingImpl;
import nl.zenrivex.inliteapp.databinding.ContentRoutineAddRoutineBindingImpl;
import nl.zenrivex.inliteapp.databinding.ContentRoutineRemoveRoutineBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogDeviceEditNameBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogFragmentDeleteAccountBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditEmailAddressBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditMotionDetectorDurationBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogFragmentEditMotionDetectorNameBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogFragmentEmailAlreadyRegisteredBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogLampDeleteBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogLightZoneEditBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogRoutineAcknowledgedBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogSmartBridgeDeleteBindingImpl;
import nl.zenrivex.inliteapp.databinding.DialogSmartLampBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentAddMotionDetectorDurationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentAddMotionDetectorNameBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentConfigureLightZoneBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentContactBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentGardenBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentGardenConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentGardenNameBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorDetailBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorHasNoPowerBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorInstructionBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorRoutineInfoBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorTroubleshootBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorsOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentReportIssueBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentRoutineLightZonesRecyclerViewBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentRoutinesBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSaveMotionDetectorSettingsBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSearchMotionDetectorBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSelectMotionDetectorLightZonesBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSettingsBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeAssociateBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartBridgeDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderAssociateBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubAssociateBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartHubDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartLampConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentSmartLampDiscoveryBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentTutorialSlideBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentValidateEmailBindingImpl;
import nl.zenrivex.inliteapp.databinding.FragmentValidateEmailPinBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemDeviceOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemDeviceOverviewDateBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemGardenBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemLightZoneDiscoveredBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemLightZoneIconBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemLightZoneOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorLightZoneBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorTransformerBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemPresetBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemRoutineDayBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartBridgeDiscoveredBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartBridgeManagementBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartBridgeServicesCardBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartDeviceBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartExtenderFoundBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartExtenderSavedBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartHubBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartHubDiscoveredBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartLampBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartLampBottomSheetOverviewBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSmartLampConfirmationBindingImpl;
import nl.zenrivex.inliteapp.databinding.ItemSwitchGardenBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutAppVersionBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutDeleteLampBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutEditNameBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralErrorBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralInfoBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralSearchingBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralSuccessBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBigBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutGeneralTextBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorNotFoundBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorSearchingBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorTitleBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUnavailableBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInfoBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorUpdateInstructionsBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutMotionDetectorsListBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutNewMotionDetectorFoundBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutNoMotionDetectorsBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutSaveMotionDetectorSettingsFailedBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutSavingMotionDetectorSettingsBindingImpl;
import nl.zenrivex.inliteapp.databinding.LayoutSmartBridgeInfoBindingImpl;
import nl.zenrivex.inliteapp.databinding.SnackbarConnectingBindingImpl;
import nl.zenrivex.inliteapp.databinding.SnackbarDeviceUpdateBindingImpl;
import nl.zenrivex.inliteapp.databinding.SnackbarEmailBindingImpl;
import nl.zenrivex.inliteapp.databinding.ToolbarBindingImpl;

/**
 * All state is static and is filled by static initializers, so every instance shares the same
 * tables and no method writes to them afterwards. Internal ids ascend in the ASCII order of the
 * layout names, not in the order the constants are declared, and each id decides which of the
 * three internalGetViewDataBinding methods must hold its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown
   * resource id and getDataBinder treats anything not above 0 as no match. Here (1 - 1) / 50 = 0,
   * so this is the first case of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  /**
   * (2 - 1) / 50 = 0, so group 0; that case accepts only the tag
   * layout/activity_add_garden_with_share_code_0.
   */
  private static final int LAYOUT_ACTIVITYADDGARDENWITHSHARECODE = 2;

  /**
   * Group 0, since (3 - 1) / 50 = 0. The same constant is used as the static table value and as
   * the case label, so changing it here moves both together.
   */
  private static final int LAYOUT_ACTIVITYAPPUPDATE = 3;

  /**
   * (4 - 1) / 50 = 0. Each value must be unique, because two equal constants would give duplicate
   * case labels in one switch, which Java does not allow.
   */
  private static final int LAYOUT_ACTIVITYDEVICESOVERVIEW = 4;

  /**
   * Group 0 via (5 - 1) / 50 = 0. It is reached from R.layout.activity_garden_add in the static
   * block and built as ActivityGardenAddBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYGARDENADD = 5;

  /**
   * (6 - 1) / 50 = 0. A view tagged anything other than layout/activity_garden_detail_0 makes that
   * case throw instead of returning null.
   */
  private static final int LAYOUT_ACTIVITYGARDENDETAIL = 6;

  /**
   * Group 0: (7 - 1) / 50 = 0. getLayoutId never sees this number, because it maps the tag
   * straight to the R.layout id.
   */
  private static final int LAYOUT_ACTIVITYHOME = 7;

  /**
   * (8 - 1) / 50 = 0. The number only has to agree with the case label in
   * internalGetViewDataBinding0, not with the R.layout value.
   */
  private static final int LAYOUT_ACTIVITYLIGHTZONEDETAIL = 8;

  /**
   * Group 0 via (9 - 1) / 50 = 0; it sits right after the light zone detail id because of the name
   * ordering.
   */
  private static final int LAYOUT_ACTIVITYLIGHTZONEOVERVIEW = 9;

  /**
   * (10 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  /**
   * Group 0: (11 - 1) / 50 = 0. activity_login sorts before activity_login_verify because it is a
   * prefix of it, hence 10 then 11.
   */
  private static final int LAYOUT_ACTIVITYLOGINVERIFY = 11;

  /**
   * (12 - 1) / 50 = 0; the matching case expects layout/activity_motion_detector_update_0.
   */
  private static final int LAYOUT_ACTIVITYMOTIONDETECTORUPDATE = 12;

  /**
   * Group 0 by (13 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYNOINTERNET = 13;

  /**
   * (14 - 1) / 50 = 0, handled in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYREMOVEGARDEN = 14;

  /**
   * Group 0: (15 - 1) / 50 = 0. activity_save_setup sorts before activity_share_garden because 'a'
   * precedes 'h'.
   */
  private static final int LAYOUT_ACTIVITYSAVESETUP = 15;

  /**
   * (16 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSHAREGARDEN = 16;

  /**
   * Group 0 via (17 - 1) / 50 = 0; first of four smart bridge activity ids, 17 to 20.
   */
  private static final int LAYOUT_ACTIVITYSMARTBRIDGEADD = 17;

  /**
   * (18 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTBRIDGEDETAIL = 18;

  /**
   * (19 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTBRIDGEDISCOVERY = 19;

  /**
   * Group 0: (20 - 1) / 50 = 0; last smart bridge activity id.
   */
  private static final int LAYOUT_ACTIVITYSMARTBRIDGEINFO = 20;

  /**
   * (21 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTEXTENDERADD = 21;

  /**
   * Group 0, (22 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTEXTENDEROVERVIEW = 22;

  /**
   * (23 - 1) / 50 = 0; first of the smart hub activity ids, 23 to 26.
   */
  private static final int LAYOUT_ACTIVITYSMARTHUBADD = 23;

  /**
   * Group 0 via (24 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTHUBDETAIL = 24;

  /**
   * (25 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTHUBDISCOVERY = 25;

  /**
   * (26 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTHUBOVERVIEW = 26;

  /**
   * Group 0: (27 - 1) / 50 = 0; start of the smart lamp activity ids, 27 to 29.
   */
  private static final int LAYOUT_ACTIVITYSMARTLAMPADD = 27;

  /**
   * (28 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTLAMPOVERVIEW = 28;

  /**
   * (29 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTLAMPSTART = 29;

  /**
   * Group 0 via (30 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  /**
   * (31 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSTARTREMOTEUPDATE = 31;

  /**
   * (32 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYTUTORIAL = 32;

  /**
   * Group 0: (33 - 1) / 50 = 0; last of the activity layouts, so the bottom sheet ids follow from
   * 34.
   */
  private static final int LAYOUT_ACTIVITYVALIDATEEMAIL = 33;

  /**
   * (34 - 1) / 50 = 0; first of the bottom sheet layouts.
   */
  private static final int LAYOUT_BOTTOMSHEETCAPABILITYRGB = 34;

  /**
   * Group 0. bottom_sheet_capability_rgb is a prefix of this name, so it takes 34 and this one 35.
   */
  private static final int LAYOUT_BOTTOMSHEETCAPABILITYRGBWI = 35;

  /**
   * (36 - 1) / 50 = 0.
   */
  private static final int LAYOUT_BOTTOMSHEETCAPABILITYWHITEONLY = 36;

  /**
   * Group 0 via (37 - 1) / 50 = 0.
   */
  private static final int LAYOUT_BOTTOMSHEETFRAGMENTSMARTLIGHTSOVERVIEW = 37;

  /**
   * (38 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_BOTTOMSHEETROUTINEDAYS = 38;

  /**
   * (39 - 1) / 50 = 0; first content layout.
   */
  private static final int LAYOUT_CONTENTROUTINEADDROUTINE = 39;

  /**
   * Group 0: (40 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CONTENTROUTINEREMOVEROUTINE = 40;

  /**
   * (41 - 1) / 50 = 0; first of the dialog ids, 41 to 51, which straddle the group boundary.
   */
  private static final int LAYOUT_DIALOGDEVICEEDITNAME = 41;

  /**
   * Group 0 via (42 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTDELETEACCOUNT = 42;

  /**
   * (43 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEDITEMAILADDRESS = 43;

  /**
   * (44 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORDURATION = 44;

  /**
   * Group 0: (45 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORNAME = 45;

  /**
   * (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEMAILALREADYREGISTERED = 46;

  /**
   * Group 0 via (47 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGLAMPDELETE = 47;

  /**
   * (48 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGLIGHTZONEEDIT = 48;

  /**
   * (49 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_DIALOGROUTINEACKNOWLEDGED = 49;

  /**
   * Highest id of group 0: (50 - 1) / 50 = 0. Its case must stay in internalGetViewDataBinding0;
   * moved elsewhere, getDataBinder would still call method 0 and get null.
   */
  private static final int LAYOUT_DIALOGSMARTBRIDGEDELETE = 50;

  /**
   * Lowest id of group 1: (51 - 1) / 50 = 1, so this dialog is handled by
   * internalGetViewDataBinding1 even though its neighbours are in group 0.
   */
  private static final int LAYOUT_DIALOGSMARTLAMP = 51;

  /**
   * (52 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTADDMOTIONDETECTORDURATION = 52;

  /**
   * Group 1 via (53 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTADDMOTIONDETECTORNAME = 53;

  /**
   * (54 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTCONFIGURELIGHTZONE = 54;

  /**
   * Group 1: (55 - 1) / 50 = 1. fragment_configure sorts before fragment_contact because 'f'
   * precedes 't'.
   */
  private static final int LAYOUT_FRAGMENTCONTACT = 55;

  /**
   * (56 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTGARDEN = 56;

  /**
   * Group 1 via (57 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTGARDENCONFIRMATION = 57;

  /**
   * (58 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTGARDENNAME = 58;

  /**
   * (59 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORDETAIL = 59;

  /**
   * Group 1: (60 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORHASNOPOWER = 60;

  /**
   * (61 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORINSTRUCTION = 61;

  /**
   * Group 1 via (62 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORROUTINEINFO = 62;

  /**
   * Declared before the troubleshoot constant but numbered one above it.
   * fragment_motion_detector_troubleshoot sorts first because '_' precedes 's', so that one gets
   * 63 and this one 64. Both are in group 1 ((64 - 1) / 50 = 1), so the swap does not change the
   * dispatch.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORSOVERVIEW = 64;

  /**
   * (63 - 1) / 50 = 1, group 1; only the numeric value matters to the switch, not the declaration
   * position.
   */
  private static final int LAYOUT_FRAGMENTMOTIONDETECTORTROUBLESHOOT = 63;

  /**
   * Group 1 via (65 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTREPORTISSUE = 65;

  /**
   * (66 - 1) / 50 = 1. fragment_routine_ sorts before fragment_routines because '_' precedes 's'.
   */
  private static final int LAYOUT_FRAGMENTROUTINELIGHTZONESRECYCLERVIEW = 66;

  /**
   * (67 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTROUTINES = 67;

  /**
   * Group 1: (68 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSAVEMOTIONDETECTORSETTINGS = 68;

  /**
   * (69 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSEARCHMOTIONDETECTOR = 69;

  /**
   * Group 1 via (70 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSELECTMOTIONDETECTORLIGHTZONES = 70;

  /**
   * (71 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 71;

  /**
   * (72 - 1) / 50 = 1, group 1; first of nine smart device fragment ids, 72 to 80, in associate,
   * confirmation, discovery triples.
   */
  private static final int LAYOUT_FRAGMENTSMARTBRIDGEASSOCIATE = 72;

  /**
   * Group 1: (73 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTBRIDGECONFIRMATION = 73;

  /**
   * (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTBRIDGEDISCOVERY = 74;

  /**
   * Group 1 via (75 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTEXTENDERASSOCIATE = 75;

  /**
   * (76 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTEXTENDERCONFIRMATION = 76;

  /**
   * (77 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTEXTENDERDISCOVERY = 77;

  /**
   * Group 1: (78 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTHUBASSOCIATE = 78;

  /**
   * (79 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTHUBCONFIRMATION = 79;

  /**
   * Group 1 via (80 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTHUBDISCOVERY = 80;

  /**
   * (81 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTLAMPCONFIRMATION = 81;

  /**
   * (82 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTSMARTLAMPDISCOVERY = 82;

  /**
   * Group 1: (83 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTTUTORIALSLIDE = 83;

  /**
   * (84 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTVALIDATEEMAIL = 84;

  /**
   * Group 1 via (85 - 1) / 50 = 1; it follows 84 because fragment_validate_email is a prefix of
   * this name.
   */
  private static final int LAYOUT_FRAGMENTVALIDATEEMAILPIN = 85;

  /**
   * (86 - 1) / 50 = 1; first of the item layouts, 86 to 108, which span groups 1 and 2.
   */
  private static final int LAYOUT_ITEMDEVICEOVERVIEW = 86;

  /**
   * Group 1: (87 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMDEVICEOVERVIEWDATE = 87;

  /**
   * (88 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMGARDEN = 88;

  /**
   * (89 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_ITEMLIGHTZONEDISCOVERED = 89;

  /**
   * Group 1 via (90 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMLIGHTZONEICON = 90;

  /**
   * (91 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMLIGHTZONEOVERVIEW = 91;

  /**
   * Group 1: (92 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMMOTIONDETECTOR = 92;

  /**
   * (93 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMMOTIONDETECTORLIGHTZONE = 93;

  /**
   * (94 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_ITEMMOTIONDETECTORTRANSFORMER = 94;

  /**
   * Group 1 via (95 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPRESET = 95;

  /**
   * (96 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMROUTINEDAY = 96;

  /**
   * Group 1: (97 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMSMARTBRIDGEDISCOVERED = 97;

  /**
   * (98 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMSMARTBRIDGEMANAGEMENT = 98;

  /**
   * (99 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_ITEMSMARTBRIDGESERVICESCARD = 99;

  /**
   * Highest id of group 1: (100 - 1) / 50 = 1, so it is the last case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSMARTDEVICE = 100;

  /**
   * Lowest id of group 2: (101 - 1) / 50 = 2, so the item layouts from here on are handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSMARTEXTENDERFOUND = 101;

  /**
   * (102 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_ITEMSMARTEXTENDERSAVED = 102;

  /**
   * Group 2 via (103 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMSMARTHUB = 103;

  /**
   * (104 - 1) / 50 = 2. item_smart_hub is a prefix of this name, so it takes 103 and this one 104.
   */
  private static final int LAYOUT_ITEMSMARTHUBDISCOVERED = 104;

  /**
   * Group 2: (105 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMSMARTLAMP = 105;

  /**
   * (106 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMSMARTLAMPBOTTOMSHEETOVERVIEW = 106;

  /**
   * (107 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_ITEMSMARTLAMPCONFIRMATION = 107;

  /**
   * Group 2 via (108 - 1) / 50 = 2; last item layout.
   */
  private static final int LAYOUT_ITEMSWITCHGARDEN = 108;

  /**
   * (109 - 1) / 50 = 2; first of the layout_ prefixed names.
   */
  private static final int LAYOUT_LAYOUTAPPVERSION = 109;

  /**
   * Group 2: (110 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTDELETELAMP = 110;

  /**
   * (111 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTEDITNAME = 111;

  /**
   * (112 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_LAYOUTGENERALERROR = 112;

  /**
   * Group 2 via (113 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTGENERALINFO = 113;

  /**
   * (114 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTGENERALSEARCHING = 114;

  /**
   * Group 2: (115 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTGENERALSUCCESS = 115;

  /**
   * (116 - 1) / 50 = 2; this layout name is a prefix of layout_general_text_big, which therefore
   * gets 117.
   */
  private static final int LAYOUT_LAYOUTGENERALTEXT = 116;

  /**
   * (117 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_LAYOUTGENERALTEXTBIG = 117;

  /**
   * Group 2 via (118 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORNOTFOUND = 118;

  /**
   * (119 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORSEARCHING = 119;

  /**
   * Declared before title, unavailable and the two update constants but numbered 124 after them.
   * layout_motion_detector_ sorts before layout_motion_detectors because '_' precedes 's'. (124 -
   * 1) / 50 = 2, so it stays in group 2 like its neighbours.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORSLIST = 124;

  /**
   * (120 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORTITLE = 120;

  /**
   * Group 2 via (121 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORUNAVAILABLE = 121;

  /**
   * (122 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORUPDATEINFO = 122;

  /**
   * Group 2: (123 - 1) / 50 = 2; the list constant above then takes 124.
   */
  private static final int LAYOUT_LAYOUTMOTIONDETECTORUPDATEINSTRUCTIONS = 123;

  /**
   * (125 - 1) / 50 = 2. layout_new sorts before layout_no because 'e' precedes 'o'.
   */
  private static final int LAYOUT_LAYOUTNEWMOTIONDETECTORFOUND = 125;

  /**
   * Group 2 via (126 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTNOMOTIONDETECTORS = 126;

  /**
   * (127 - 1) / 50 = 2. layout_save_ sorts before layout_saving because 'e' precedes 'i'.
   */
  private static final int LAYOUT_LAYOUTSAVEMOTIONDETECTORSETTINGSFAILED = 127;

  /**
   * (128 - 1) / 50 = 2, group 2.
   */
  private static final int LAYOUT_LAYOUTSAVINGMOTIONDETECTORSETTINGS = 128;

  /**
   * Group 2: (129 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTSMARTBRIDGEINFO = 129;

  /**
   * (130 - 1) / 50 = 2; first snackbar layout.
   */
  private static final int LAYOUT_SNACKBARCONNECTING = 130;

  /**
   * Group 2 via (131 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SNACKBARDEVICEUPDATE = 131;

  /**
   * (132 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SNACKBAREMAIL = 132;

  /**
   * Highest internal id: (133 - 1) / 50 = 2. An id of 151 or more would give group 3, which the
   * switch in getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_TOOLBAR = 133;

  /**
   * Keys are R.layout resource ids and values the internal ids above. The initial capacity of 133
   * matches the number of puts in the static block, so the array does not need to grow. get
   * returns 0 for a resource id that was never put, and getDataBinder relies on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. The 133
    // puts each pair a resource id with the constant of the same layout, in ascending internal id
    // order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_garden_with_share_code, LAYOUT_ACTIVITYADDGARDENWITHSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_overview, LAYOUT_ACTIVITYDEVICESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garden_add, LAYOUT_ACTIVITYGARDENADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garden_detail, LAYOUT_ACTIVITYGARDENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_zone_detail, LAYOUT_ACTIVITYLIGHTZONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_zone_overview, LAYOUT_ACTIVITYLIGHTZONEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_verify, LAYOUT_ACTIVITYLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_detector_update, LAYOUT_ACTIVITYMOTIONDETECTORUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_internet, LAYOUT_ACTIVITYNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_garden, LAYOUT_ACTIVITYREMOVEGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_setup, LAYOUT_ACTIVITYSAVESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_garden, LAYOUT_ACTIVITYSHAREGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_bridge_add, LAYOUT_ACTIVITYSMARTBRIDGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_bridge_detail, LAYOUT_ACTIVITYSMARTBRIDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_bridge_discovery, LAYOUT_ACTIVITYSMARTBRIDGEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_bridge_info, LAYOUT_ACTIVITYSMARTBRIDGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_extender_add, LAYOUT_ACTIVITYSMARTEXTENDERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_extender_overview, LAYOUT_ACTIVITYSMARTEXTENDEROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_hub_add, LAYOUT_ACTIVITYSMARTHUBADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_hub_detail, LAYOUT_ACTIVITYSMARTHUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_hub_discovery, LAYOUT_ACTIVITYSMARTHUBDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_hub_overview, LAYOUT_ACTIVITYSMARTHUBOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lamp_add, LAYOUT_ACTIVITYSMARTLAMPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lamp_overview, LAYOUT_ACTIVITYSMARTLAMPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lamp_start, LAYOUT_ACTIVITYSMARTLAMPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_remote_update, LAYOUT_ACTIVITYSTARTREMOTEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_email, LAYOUT_ACTIVITYVALIDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_capability_rgb, LAYOUT_BOTTOMSHEETCAPABILITYRGB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_capability_rgbwi, LAYOUT_BOTTOMSHEETCAPABILITYRGBWI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_capability_white_only, LAYOUT_BOTTOMSHEETCAPABILITYWHITEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fragment_smart_lights_overview, LAYOUT_BOTTOMSHEETFRAGMENTSMARTLIGHTSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_routine_days, LAYOUT_BOTTOMSHEETROUTINEDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_routine_add_routine, LAYOUT_CONTENTROUTINEADDROUTINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_routine_remove_routine, LAYOUT_CONTENTROUTINEREMOVEROUTINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_edit_name, LAYOUT_DIALOGDEVICEEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_delete_account, LAYOUT_DIALOGFRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_email_address, LAYOUT_DIALOGFRAGMENTEDITEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_motion_detector_duration, LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_motion_detector_name, LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_email_already_registered, LAYOUT_DIALOGFRAGMENTEMAILALREADYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lamp_delete, LAYOUT_DIALOGLAMPDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_light_zone_edit, LAYOUT_DIALOGLIGHTZONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_routine_acknowledged, LAYOUT_DIALOGROUTINEACKNOWLEDGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_bridge_delete, LAYOUT_DIALOGSMARTBRIDGEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_lamp, LAYOUT_DIALOGSMARTLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_motion_detector_duration, LAYOUT_FRAGMENTADDMOTIONDETECTORDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_motion_detector_name, LAYOUT_FRAGMENTADDMOTIONDETECTORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_light_zone, LAYOUT_FRAGMENTCONFIGURELIGHTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garden, LAYOUT_FRAGMENTGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garden_confirmation, LAYOUT_FRAGMENTGARDENCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garden_name, LAYOUT_FRAGMENTGARDENNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detector_detail, LAYOUT_FRAGMENTMOTIONDETECTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detector_has_no_power, LAYOUT_FRAGMENTMOTIONDETECTORHASNOPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detector_instruction, LAYOUT_FRAGMENTMOTIONDETECTORINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detector_routine_info, LAYOUT_FRAGMENTMOTIONDETECTORROUTINEINFO);
    // Put in numeric order 63 then 64, which is the reverse of the order the two constants are
    // declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detector_troubleshoot, LAYOUT_FRAGMENTMOTIONDETECTORTROUBLESHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_motion_detectors_overview, LAYOUT_FRAGMENTMOTIONDETECTORSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_issue, LAYOUT_FRAGMENTREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routine_light_zones_recycler_view, LAYOUT_FRAGMENTROUTINELIGHTZONESRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routines, LAYOUT_FRAGMENTROUTINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_motion_detector_settings, LAYOUT_FRAGMENTSAVEMOTIONDETECTORSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_motion_detector, LAYOUT_FRAGMENTSEARCHMOTIONDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_motion_detector_light_zones, LAYOUT_FRAGMENTSELECTMOTIONDETECTORLIGHTZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_bridge_associate, LAYOUT_FRAGMENTSMARTBRIDGEASSOCIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_bridge_confirmation, LAYOUT_FRAGMENTSMARTBRIDGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_bridge_discovery, LAYOUT_FRAGMENTSMARTBRIDGEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_extender_associate, LAYOUT_FRAGMENTSMARTEXTENDERASSOCIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_extender_confirmation, LAYOUT_FRAGMENTSMARTEXTENDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_extender_discovery, LAYOUT_FRAGMENTSMARTEXTENDERDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_hub_associate, LAYOUT_FRAGMENTSMARTHUBASSOCIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_hub_confirmation, LAYOUT_FRAGMENTSMARTHUBCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_hub_discovery, LAYOUT_FRAGMENTSMARTHUBDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_lamp_confirmation, LAYOUT_FRAGMENTSMARTLAMPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_lamp_discovery, LAYOUT_FRAGMENTSMARTLAMPDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_slide, LAYOUT_FRAGMENTTUTORIALSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_email, LAYOUT_FRAGMENTVALIDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_email_pin, LAYOUT_FRAGMENTVALIDATEEMAILPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_overview, LAYOUT_ITEMDEVICEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_overview_date, LAYOUT_ITEMDEVICEOVERVIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_garden, LAYOUT_ITEMGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_light_zone_discovered, LAYOUT_ITEMLIGHTZONEDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_light_zone_icon, LAYOUT_ITEMLIGHTZONEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_light_zone_overview, LAYOUT_ITEMLIGHTZONEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motion_detector, LAYOUT_ITEMMOTIONDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motion_detector_light_zone, LAYOUT_ITEMMOTIONDETECTORLIGHTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motion_detector_transformer, LAYOUT_ITEMMOTIONDETECTORTRANSFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset, LAYOUT_ITEMPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_routine_day, LAYOUT_ITEMROUTINEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_bridge_discovered, LAYOUT_ITEMSMARTBRIDGEDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_bridge_management, LAYOUT_ITEMSMARTBRIDGEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_bridge_services_card, LAYOUT_ITEMSMARTBRIDGESERVICESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_device, LAYOUT_ITEMSMARTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_extender_found, LAYOUT_ITEMSMARTEXTENDERFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_extender_saved, LAYOUT_ITEMSMARTEXTENDERSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_hub, LAYOUT_ITEMSMARTHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_hub_discovered, LAYOUT_ITEMSMARTHUBDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lamp, LAYOUT_ITEMSMARTLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lamp_bottom_sheet_overview, LAYOUT_ITEMSMARTLAMPBOTTOMSHEETOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lamp_confirmation, LAYOUT_ITEMSMARTLAMPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_garden, LAYOUT_ITEMSWITCHGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_version, LAYOUT_LAYOUTAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_lamp, LAYOUT_LAYOUTDELETELAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_name, LAYOUT_LAYOUTEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_error, LAYOUT_LAYOUTGENERALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_info, LAYOUT_LAYOUTGENERALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_searching, LAYOUT_LAYOUTGENERALSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_success, LAYOUT_LAYOUTGENERALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_text, LAYOUT_LAYOUTGENERALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_text_big, LAYOUT_LAYOUTGENERALTEXTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_not_found, LAYOUT_LAYOUTMOTIONDETECTORNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_searching, LAYOUT_LAYOUTMOTIONDETECTORSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_title, LAYOUT_LAYOUTMOTIONDETECTORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_unavailable, LAYOUT_LAYOUTMOTIONDETECTORUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_update_info, LAYOUT_LAYOUTMOTIONDETECTORUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detector_update_instructions, LAYOUT_LAYOUTMOTIONDETECTORUPDATEINSTRUCTIONS);
    // The motion detectors list entry comes after the update instructions entry (123), matching
    // its value 124.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_motion_detectors_list, LAYOUT_LAYOUTMOTIONDETECTORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_motion_detector_found, LAYOUT_LAYOUTNEWMOTIONDETECTORFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_motion_detectors, LAYOUT_LAYOUTNOMOTIONDETECTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_motion_detector_settings_failed, LAYOUT_LAYOUTSAVEMOTIONDETECTORSETTINGSFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saving_motion_detector_settings, LAYOUT_LAYOUTSAVINGMOTIONDETECTORSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_bridge_info, LAYOUT_LAYOUTSMARTBRIDGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_connecting, LAYOUT_SNACKBARCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_device_update, LAYOUT_SNACKBARDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_email, LAYOUT_SNACKBAREMAIL);
    // The last put. A layout not put here makes getDataBinder return null for its resource id,
    // because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Handles internal ids 1 to 50, the ones for which (id - 1) / 50 is 0. Each case either returns
   * a new binding for component and view or throws when the tag differs from the expected string.
   * An id with no case here falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch order of cases has no effect; only the values of the case labels matter.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNT: {
        // equals is called on the string literal, so a non-String tag simply fails the comparison
        // and reaches the throw rather than causing a ClassCastException.
        if ("layout/activity_account_0".equals(tag)) {
          // A new binding object is built on every call; the mapper keeps no reference to it.
          return new ActivityAccountBindingImpl(component, view);
        }
        // The message embeds the received tag through string concatenation. For example a tag of
        // layout/activity_account_1 reaches this line even though the layout is known.
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGARDENWITHSHARECODE: {
        if ("layout/activity_add_garden_with_share_code_0".equals(tag)) {
          return new ActivityAddGardenWithShareCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_garden_with_share_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPUPDATE: {
        if ("layout/activity_app_update_0".equals(tag)) {
          return new ActivityAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESOVERVIEW: {
        if ("layout/activity_devices_overview_0".equals(tag)) {
          return new ActivityDevicesOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGARDENADD: {
        if ("layout/activity_garden_add_0".equals(tag)) {
          return new ActivityGardenAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garden_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGARDENDETAIL: {
        if ("layout/activity_garden_detail_0".equals(tag)) {
          return new ActivityGardenDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garden_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // Reached only for the tag layout/activity_home_0; any other tag for this id, even with
          // the same layout name, ends in the throw below.
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTZONEDETAIL: {
        if ("layout/activity_light_zone_detail_0".equals(tag)) {
          return new ActivityLightZoneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_zone_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTZONEOVERVIEW: {
        if ("layout/activity_light_zone_overview_0".equals(tag)) {
          return new ActivityLightZoneOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_zone_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINVERIFY: {
        if ("layout/activity_login_verify_0".equals(tag)) {
          return new ActivityLoginVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTIONDETECTORUPDATE: {
        if ("layout/activity_motion_detector_update_0".equals(tag)) {
          return new ActivityMotionDetectorUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_detector_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOINTERNET: {
        if ("layout/activity_no_internet_0".equals(tag)) {
          return new ActivityNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEGARDEN: {
        if ("layout/activity_remove_garden_0".equals(tag)) {
          return new ActivityRemoveGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESETUP: {
        if ("layout/activity_save_setup_0".equals(tag)) {
          return new ActivitySaveSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREGARDEN: {
        if ("layout/activity_share_garden_0".equals(tag)) {
          return new ActivityShareGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTBRIDGEADD: {
        if ("layout/activity_smart_bridge_add_0".equals(tag)) {
          return new ActivitySmartBridgeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_bridge_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTBRIDGEDETAIL: {
        if ("layout/activity_smart_bridge_detail_0".equals(tag)) {
          return new ActivitySmartBridgeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_bridge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTBRIDGEDISCOVERY: {
        if ("layout/activity_smart_bridge_discovery_0".equals(tag)) {
          return new ActivitySmartBridgeDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_bridge_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTBRIDGEINFO: {
        if ("layout/activity_smart_bridge_info_0".equals(tag)) {
          return new ActivitySmartBridgeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_bridge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTEXTENDERADD: {
        if ("layout/activity_smart_extender_add_0".equals(tag)) {
          return new ActivitySmartExtenderAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_extender_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTEXTENDEROVERVIEW: {
        if ("layout/activity_smart_extender_overview_0".equals(tag)) {
          return new ActivitySmartExtenderOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_extender_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTHUBADD: {
        if ("layout/activity_smart_hub_add_0".equals(tag)) {
          return new ActivitySmartHubAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_hub_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTHUBDETAIL: {
        if ("layout/activity_smart_hub_detail_0".equals(tag)) {
          return new ActivitySmartHubDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_hub_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTHUBDISCOVERY: {
        if ("layout/activity_smart_hub_discovery_0".equals(tag)) {
          return new ActivitySmartHubDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_hub_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTHUBOVERVIEW: {
        if ("layout/activity_smart_hub_overview_0".equals(tag)) {
          return new ActivitySmartHubOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_hub_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTLAMPADD: {
        if ("layout/activity_smart_lamp_add_0".equals(tag)) {
          return new ActivitySmartLampAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lamp_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTLAMPOVERVIEW: {
        if ("layout/activity_smart_lamp_overview_0".equals(tag)) {
          return new ActivitySmartLampOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lamp_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTLAMPSTART: {
        if ("layout/activity_smart_lamp_start_0".equals(tag)) {
          return new ActivitySmartLampStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lamp_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTREMOTEUPDATE: {
        if ("layout/activity_start_remote_update_0".equals(tag)) {
          return new ActivityStartRemoteUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_remote_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVALIDATEEMAIL: {
        if ("layout/activity_validate_email_0".equals(tag)) {
          return new ActivityValidateEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_validate_email is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCAPABILITYRGB: {
        if ("layout/bottom_sheet_capability_rgb_0".equals(tag)) {
          // The rgb and rgbwi cases compare the whole string, so
          // layout/bottom_sheet_capability_rgbwi_0 never matches this case even though it starts
          // with the same letters.
          return new BottomSheetCapabilityRgbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_capability_rgb is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCAPABILITYRGBWI: {
        if ("layout/bottom_sheet_capability_rgbwi_0".equals(tag)) {
          return new BottomSheetCapabilityRgbwiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_capability_rgbwi is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCAPABILITYWHITEONLY: {
        if ("layout/bottom_sheet_capability_white_only_0".equals(tag)) {
          return new BottomSheetCapabilityWhiteOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_capability_white_only is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFRAGMENTSMARTLIGHTSOVERVIEW: {
        if ("layout/bottom_sheet_fragment_smart_lights_overview_0".equals(tag)) {
          return new BottomSheetFragmentSmartLightsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_smart_lights_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETROUTINEDAYS: {
        if ("layout/bottom_sheet_routine_days_0".equals(tag)) {
          return new BottomSheetRoutineDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_routine_days is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTROUTINEADDROUTINE: {
        if ("layout/content_routine_add_routine_0".equals(tag)) {
          return new ContentRoutineAddRoutineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_routine_add_routine is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTROUTINEREMOVEROUTINE: {
        if ("layout/content_routine_remove_routine_0".equals(tag)) {
          return new ContentRoutineRemoveRoutineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_routine_remove_routine is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEEDITNAME: {
        if ("layout/dialog_device_edit_name_0".equals(tag)) {
          return new DialogDeviceEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDELETEACCOUNT: {
        if ("layout/dialog_fragment_delete_account_0".equals(tag)) {
          return new DialogFragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEDITEMAILADDRESS: {
        if ("layout/dialog_fragment_edit_email_address_0".equals(tag)) {
          return new DialogFragmentEditEmailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_email_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORDURATION: {
        if ("layout/dialog_fragment_edit_motion_detector_duration_0".equals(tag)) {
          return new DialogFragmentEditMotionDetectorDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_motion_detector_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEDITMOTIONDETECTORNAME: {
        if ("layout/dialog_fragment_edit_motion_detector_name_0".equals(tag)) {
          return new DialogFragmentEditMotionDetectorNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_motion_detector_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEMAILALREADYREGISTERED: {
        if ("layout/dialog_fragment_email_already_registered_0".equals(tag)) {
          return new DialogFragmentEmailAlreadyRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_email_already_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAMPDELETE: {
        if ("layout/dialog_lamp_delete_0".equals(tag)) {
          return new DialogLampDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lamp_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIGHTZONEEDIT: {
        if ("layout/dialog_light_zone_edit_0".equals(tag)) {
          return new DialogLightZoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_light_zone_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTINEACKNOWLEDGED: {
        if ("layout/dialog_routine_acknowledged_0".equals(tag)) {
          return new DialogRoutineAcknowledgedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_routine_acknowledged is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSMARTBRIDGEDELETE: {
        if ("layout/dialog_smart_bridge_delete_0".equals(tag)) {
          // Last case of group 0, for internal id 50; the next id, 51, is handled by
          // internalGetViewDataBinding1.
          return new DialogSmartBridgeDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_bridge_delete is invalid. Received: " + tag);
      }
    }
    // Reached when internalId has no case here. Because getDataBinder only passes ids 1 to 50,
    // this happens only if a constant's value and its case placement disagree.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, the ones for which (id - 1) / 50 is 1. It works like
   * internalGetViewDataBinding0: it compares the exact tag, then constructs or throws.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGSMARTLAMP: {
        // First case of group 1, internal id 51. A tag of layout/dialog_smart_lamp_0 builds
        // DialogSmartLampBindingImpl; any other tag throws below.
        if ("layout/dialog_smart_lamp_0".equals(tag)) {
          return new DialogSmartLampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_lamp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMOTIONDETECTORDURATION: {
        if ("layout/fragment_add_motion_detector_duration_0".equals(tag)) {
          return new FragmentAddMotionDetectorDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_motion_detector_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMOTIONDETECTORNAME: {
        if ("layout/fragment_add_motion_detector_name_0".equals(tag)) {
          return new FragmentAddMotionDetectorNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_motion_detector_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURELIGHTZONE: {
        if ("layout/fragment_configure_light_zone_0".equals(tag)) {
          return new FragmentConfigureLightZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configure_light_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDEN: {
        if ("layout/fragment_garden_0".equals(tag)) {
          return new FragmentGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDENCONFIRMATION: {
        if ("layout/fragment_garden_confirmation_0".equals(tag)) {
          return new FragmentGardenConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARDENNAME: {
        if ("layout/fragment_garden_name_0".equals(tag)) {
          return new FragmentGardenNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garden_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTIONDETECTORDETAIL: {
        if ("layout/fragment_motion_detector_detail_0".equals(tag)) {
          return new FragmentMotionDetectorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detector_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTIONDETECTORHASNOPOWER: {
        if ("layout/fragment_motion_detector_has_no_power_0".equals(tag)) {
          return new FragmentMotionDetectorHasNoPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detector_has_no_power is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTIONDETECTORINSTRUCTION: {
        if ("layout/fragment_motion_detector_instruction_0".equals(tag)) {
          return new FragmentMotionDetectorInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detector_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOTIONDETECTORROUTINEINFO: {
        if ("layout/fragment_motion_detector_routine_info_0".equals(tag)) {
          return new FragmentMotionDetectorRoutineInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detector_routine_info is invalid. Received: " + tag);
      }
      // Case for id 63, written before the case for 64 below.
      case  LAYOUT_FRAGMENTMOTIONDETECTORTROUBLESHOOT: {
        if ("layout/fragment_motion_detector_troubleshoot_0".equals(tag)) {
          return new FragmentMotionDetectorTroubleshootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detector_troubleshoot is invalid. Received: " + tag);
      }
      // Case for id 64. The two motion detector fragment cases may appear in either order in the
      // switch.
      case  LAYOUT_FRAGMENTMOTIONDETECTORSOVERVIEW: {
        if ("layout/fragment_motion_detectors_overview_0".equals(tag)) {
          return new FragmentMotionDetectorsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_motion_detectors_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTISSUE: {
        if ("layout/fragment_report_issue_0".equals(tag)) {
          return new FragmentReportIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTINELIGHTZONESRECYCLERVIEW: {
        if ("layout/fragment_routine_light_zones_recycler_view_0".equals(tag)) {
          return new FragmentRoutineLightZonesRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_routine_light_zones_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTINES: {
        if ("layout/fragment_routines_0".equals(tag)) {
          return new FragmentRoutinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_routines is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEMOTIONDETECTORSETTINGS: {
        if ("layout/fragment_save_motion_detector_settings_0".equals(tag)) {
          return new FragmentSaveMotionDetectorSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_motion_detector_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMOTIONDETECTOR: {
        if ("layout/fragment_search_motion_detector_0".equals(tag)) {
          return new FragmentSearchMotionDetectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_motion_detector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMOTIONDETECTORLIGHTZONES: {
        if ("layout/fragment_select_motion_detector_light_zones_0".equals(tag)) {
          return new FragmentSelectMotionDetectorLightZonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_motion_detector_light_zones is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTBRIDGEASSOCIATE: {
        if ("layout/fragment_smart_bridge_associate_0".equals(tag)) {
          return new FragmentSmartBridgeAssociateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_bridge_associate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTBRIDGECONFIRMATION: {
        if ("layout/fragment_smart_bridge_confirmation_0".equals(tag)) {
          return new FragmentSmartBridgeConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_bridge_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTBRIDGEDISCOVERY: {
        if ("layout/fragment_smart_bridge_discovery_0".equals(tag)) {
          return new FragmentSmartBridgeDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_bridge_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTEXTENDERASSOCIATE: {
        if ("layout/fragment_smart_extender_associate_0".equals(tag)) {
          return new FragmentSmartExtenderAssociateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_extender_associate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTEXTENDERCONFIRMATION: {
        if ("layout/fragment_smart_extender_confirmation_0".equals(tag)) {
          return new FragmentSmartExtenderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_extender_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTEXTENDERDISCOVERY: {
        if ("layout/fragment_smart_extender_discovery_0".equals(tag)) {
          return new FragmentSmartExtenderDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_extender_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHUBASSOCIATE: {
        if ("layout/fragment_smart_hub_associate_0".equals(tag)) {
          return new FragmentSmartHubAssociateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_hub_associate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHUBCONFIRMATION: {
        if ("layout/fragment_smart_hub_confirmation_0".equals(tag)) {
          return new FragmentSmartHubConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_hub_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHUBDISCOVERY: {
        if ("layout/fragment_smart_hub_discovery_0".equals(tag)) {
          return new FragmentSmartHubDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_hub_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTLAMPCONFIRMATION: {
        if ("layout/fragment_smart_lamp_confirmation_0".equals(tag)) {
          return new FragmentSmartLampConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_lamp_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTLAMPDISCOVERY: {
        if ("layout/fragment_smart_lamp_discovery_0".equals(tag)) {
          return new FragmentSmartLampDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_lamp_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALSLIDE: {
        if ("layout/fragment_tutorial_slide_0".equals(tag)) {
          return new FragmentTutorialSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVALIDATEEMAIL: {
        if ("layout/fragment_validate_email_0".equals(tag)) {
          return new FragmentValidateEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVALIDATEEMAILPIN: {
        if ("layout/fragment_validate_email_pin_0".equals(tag)) {
          return new FragmentValidateEmailPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_email_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEOVERVIEW: {
        if ("layout/item_device_overview_0".equals(tag)) {
          return new ItemDeviceOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEOVERVIEWDATE: {
        if ("layout/item_device_overview_date_0".equals(tag)) {
          return new ItemDeviceOverviewDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_overview_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGARDEN: {
        if ("layout/item_garden_0".equals(tag)) {
          return new ItemGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIGHTZONEDISCOVERED: {
        if ("layout/item_light_zone_discovered_0".equals(tag)) {
          return new ItemLightZoneDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_light_zone_discovered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIGHTZONEICON: {
        if ("layout/item_light_zone_icon_0".equals(tag)) {
          return new ItemLightZoneIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_light_zone_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIGHTZONEOVERVIEW: {
        if ("layout/item_light_zone_overview_0".equals(tag)) {
          return new ItemLightZoneOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_light_zone_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOTIONDETECTOR: {
        if ("layout/item_motion_detector_0".equals(tag)) {
          return new ItemMotionDetectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_motion_detector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOTIONDETECTORLIGHTZONE: {
        if ("layout/item_motion_detector_light_zone_0".equals(tag)) {
          return new ItemMotionDetectorLightZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_motion_detector_light_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOTIONDETECTORTRANSFORMER: {
        if ("layout/item_motion_detector_transformer_0".equals(tag)) {
          return new ItemMotionDetectorTransformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_motion_detector_transformer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESET: {
        if ("layout/item_preset_0".equals(tag)) {
          return new ItemPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTINEDAY: {
        if ("layout/item_routine_day_0".equals(tag)) {
          return new ItemRoutineDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_routine_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTBRIDGEDISCOVERED: {
        if ("layout/item_smart_bridge_discovered_0".equals(tag)) {
          return new ItemSmartBridgeDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_bridge_discovered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTBRIDGEMANAGEMENT: {
        if ("layout/item_smart_bridge_management_0".equals(tag)) {
          return new ItemSmartBridgeManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_bridge_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTBRIDGESERVICESCARD: {
        if ("layout/item_smart_bridge_services_card_0".equals(tag)) {
          return new ItemSmartBridgeServicesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_bridge_services_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTDEVICE: {
        if ("layout/item_smart_device_0".equals(tag)) {
          // Last case of group 1, internal id 100; id 101 already belongs to
          // internalGetViewDataBinding2.
          return new ItemSmartDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_device is invalid. Received: " + tag);
      }
    }
    // Reached only if an id between 51 and 100 lacks a case here; getDataBinder then returns that
    // null to its caller.
    return null;
  }

  /**
   * Handles internal ids 101 to 133, the ones for which (id - 1) / 50 is 2; the same tag check and
   * throw apply.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMSMARTEXTENDERFOUND: {
        if ("layout/item_smart_extender_found_0".equals(tag)) {
          // First case of group 2, internal id 101.
          return new ItemSmartExtenderFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_extender_found is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTEXTENDERSAVED: {
        if ("layout/item_smart_extender_saved_0".equals(tag)) {
          return new ItemSmartExtenderSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_extender_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTHUB: {
        if ("layout/item_smart_hub_0".equals(tag)) {
          return new ItemSmartHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTHUBDISCOVERED: {
        if ("layout/item_smart_hub_discovered_0".equals(tag)) {
          return new ItemSmartHubDiscoveredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_hub_discovered is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLAMP: {
        if ("layout/item_smart_lamp_0".equals(tag)) {
          return new ItemSmartLampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lamp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLAMPBOTTOMSHEETOVERVIEW: {
        if ("layout/item_smart_lamp_bottom_sheet_overview_0".equals(tag)) {
          return new ItemSmartLampBottomSheetOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lamp_bottom_sheet_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLAMPCONFIRMATION: {
        if ("layout/item_smart_lamp_confirmation_0".equals(tag)) {
          return new ItemSmartLampConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lamp_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHGARDEN: {
        if ("layout/item_switch_garden_0".equals(tag)) {
          return new ItemSwitchGardenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_garden is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPVERSION: {
        if ("layout/layout_app_version_0".equals(tag)) {
          return new LayoutAppVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELETELAMP: {
        if ("layout/layout_delete_lamp_0".equals(tag)) {
          return new LayoutDeleteLampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_lamp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITNAME: {
        if ("layout/layout_edit_name_0".equals(tag)) {
          return new LayoutEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALERROR: {
        if ("layout/layout_general_error_0".equals(tag)) {
          return new LayoutGeneralErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALINFO: {
        if ("layout/layout_general_info_0".equals(tag)) {
          return new LayoutGeneralInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALSEARCHING: {
        if ("layout/layout_general_searching_0".equals(tag)) {
          return new LayoutGeneralSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_searching is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALSUCCESS: {
        if ("layout/layout_general_success_0".equals(tag)) {
          return new LayoutGeneralSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALTEXT: {
        if ("layout/layout_general_text_0".equals(tag)) {
          return new LayoutGeneralTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALTEXTBIG: {
        if ("layout/layout_general_text_big_0".equals(tag)) {
          // Only the exact tag layout/layout_general_text_big_0 matches. The shorter
          // layout/layout_general_text_0 belongs to the case above and would be rejected here.
          return new LayoutGeneralTextBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_text_big is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORNOTFOUND: {
        if ("layout/layout_motion_detector_not_found_0".equals(tag)) {
          return new LayoutMotionDetectorNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORSEARCHING: {
        if ("layout/layout_motion_detector_searching_0".equals(tag)) {
          return new LayoutMotionDetectorSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_searching is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORTITLE: {
        if ("layout/layout_motion_detector_title_0".equals(tag)) {
          return new LayoutMotionDetectorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORUNAVAILABLE: {
        if ("layout/layout_motion_detector_unavailable_0".equals(tag)) {
          return new LayoutMotionDetectorUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_unavailable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORUPDATEINFO: {
        if ("layout/layout_motion_detector_update_info_0".equals(tag)) {
          return new LayoutMotionDetectorUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOTIONDETECTORUPDATEINSTRUCTIONS: {
        if ("layout/layout_motion_detector_update_instructions_0".equals(tag)) {
          return new LayoutMotionDetectorUpdateInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detector_update_instructions is invalid. Received: " + tag);
      }
      // Case value 124 placed between the cases for 123 and 125; the order in the switch does not
      // change the lookup.
      case  LAYOUT_LAYOUTMOTIONDETECTORSLIST: {
        if ("layout/layout_motion_detectors_list_0".equals(tag)) {
          return new LayoutMotionDetectorsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_motion_detectors_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWMOTIONDETECTORFOUND: {
        if ("layout/layout_new_motion_detector_found_0".equals(tag)) {
          return new LayoutNewMotionDetectorFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_motion_detector_found is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOMOTIONDETECTORS: {
        if ("layout/layout_no_motion_detectors_0".equals(tag)) {
          return new LayoutNoMotionDetectorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_motion_detectors is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAVEMOTIONDETECTORSETTINGSFAILED: {
        if ("layout/layout_save_motion_detector_settings_failed_0".equals(tag)) {
          return new LayoutSaveMotionDetectorSettingsFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_save_motion_detector_settings_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAVINGMOTIONDETECTORSETTINGS: {
        if ("layout/layout_saving_motion_detector_settings_0".equals(tag)) {
          return new LayoutSavingMotionDetectorSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saving_motion_detector_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTBRIDGEINFO: {
        if ("layout/layout_smart_bridge_info_0".equals(tag)) {
          return new LayoutSmartBridgeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_bridge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARCONNECTING: {
        if ("layout/snackbar_connecting_0".equals(tag)) {
          return new SnackbarConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARDEVICEUPDATE: {
        if ("layout/snackbar_device_update_0".equals(tag)) {
          return new SnackbarDeviceUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_device_update is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBAREMAIL: {
        if ("layout/snackbar_email_0".equals(tag)) {
          return new SnackbarEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_email is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          // Last case overall, internal id 133. A view tagged layout/toolbar_0 gets a
          // ToolbarBindingImpl.
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only if an id between 101 and 133 lacks a case here.
    return null;
  }

  /**
   * Resolves a single-root view in three steps: resource id to internal id through
   * INTERNAL_LAYOUT_ID_LOOKUP, then group index, then the tag check in the chosen method. It
   * returns null for an unknown resource id and throws for a known one whose view has no tag or
   * the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.toolbar yields 133, while a resource id never put in the table yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The internal ids start at 1, so 0 from the lookup means the layout is not handled here and
    // the method goes straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // checked for a tag.
      final Object tag = view.getTag();
      // A null tag throws before any group method runs. It does not fall through to null, so
      // callers see the problem at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50. For example id 50 gives (50 - 1) / 50 = 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100. For example id 64 gives 63 / 50 = 1, and id 100 gives 99 / 50 =
        // 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 to 133. For example id 101 gives 100 / 50 = 2, and id 133 gives 132 /
        // 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown resource id. It is also returned when a group method finds no case
    // for the id.
    return null;
  }

  /**
   * Overload for a layout with several root views. A null or empty array returns null at once;
   * otherwise the first view's tag must be non-null when the layout is known. After that check it
   * returns null for every layout, including the 133 known ones.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array never causes an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload; 0 again means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw, whether or not the layout is known.
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id, returning 0 for null or unknown tags. For example
   * "layout/toolbar_0" gives R.layout.toolbar, which getDataBinder then turns into internal id
   * 133.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not initialized
    // by this call.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and fills its 133 entries. HashMap.get
    // returns null for a tag that was never put.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which would otherwise throw a NullPointerException for
    // an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id from 0 to 44, or null for any other id, because
   * SparseArray.get returns null for a missing key. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new list and a new base adapters mapper; nothing is cached between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder: Java initializes it, and runs the static block below, only when sKeys is
   * first read in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 45 matches the 45 puts for keys 0 through 44.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 0 holds "_all"; the names that follow ascend in ASCII order, and since '_' precedes
      // the lowercase letters it comes first.
      sKeys.put(0, "_all");
      sKeys.put(1, "appVersion");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "colorProgress");
      sKeys.put(4, "deviceOverview");
      sKeys.put(5, "deviceUpdateText");
      sKeys.put(6, "duration");
      sKeys.put(7, "durationText");
      sKeys.put(8, "emailAddress");
      sKeys.put(9, "emailAddressMatches");
      sKeys.put(10, "firmwareVersion");
      sKeys.put(11, "garden");
      sKeys.put(12, "gardenName");
      sKeys.put(13, "hint");
      sKeys.put(14, "iconDrawable");
      sKeys.put(15, "isColorOn");
      sKeys.put(16, "isEmpty");
      // isGroupOn sorts before isWhiteOn, and isWhiteOn (18) before item (19), because 's'
      // precedes 't'.
      sKeys.put(17, "isGroupOn");
      sKeys.put(18, "isWhiteOn");
      sKeys.put(19, "item");
      sKeys.put(20, "lightZone");
      sKeys.put(21, "lightZoneName");
      sKeys.put(22, "mandatoryUpdate");
      sKeys.put(23, "motionDetector");
      sKeys.put(24, "motionDetectorName");
      sKeys.put(25, "name");
      sKeys.put(26, "primary");
      sKeys.put(27, "primaryButtonText");
      sKeys.put(28, "savingFailed");
      sKeys.put(29, "secondary");
      sKeys.put(30, "secondaryButtonText");
      sKeys.put(31, "servicesSubtitle");
      sKeys.put(32, "smartHub");
      sKeys.put(33, "smartLamp");
      sKeys.put(34, "state");
      sKeys.put(35, "status");
      sKeys.put(36, "subtitle");
      sKeys.put(37, "title");
      sKeys.put(38, "transformer");
      // troubleshootSubTitle (39) precedes troubleshootTitle (40) because 'S' precedes 'T'.
      sKeys.put(39, "troubleshootSubTitle");
      sKeys.put(40, "troubleshootTitle");
      sKeys.put(41, "type");
      sKeys.put(42, "updatesSubtitle");
      sKeys.put(43, "viewModel");
      // Key 44 is the highest; convertBrIdToString returns null for 45 and above.
      sKeys.put(44, "whiteProgress");
    }
  }

  /**
   * A nested holder that builds the tag-to-resource map only when getLayoutId first reads it with
   * a non-null tag. The tags match the strings that the internalGetViewDataBinding methods compare
   * against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 133, HashMap sizes its table to 256 slots and a resize threshold
     * of 192, so the 133 entries are stored without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Tag layout/activity_account_0 maps to R.layout.activity_account, which the other table
      // turns into internal id 1. A tag read from a view and passed through getLayoutId and then
      // getDataBinder therefore reaches the same binding class.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_add_garden_with_share_code_0", R.layout.activity_add_garden_with_share_code);
      sKeys.put("layout/activity_app_update_0", R.layout.activity_app_update);
      sKeys.put("layout/activity_devices_overview_0", R.layout.activity_devices_overview);
      sKeys.put("layout/activity_garden_add_0", R.layout.activity_garden_add);
      sKeys.put("layout/activity_garden_detail_0", R.layout.activity_garden_detail);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_light_zone_detail_0", R.layout.activity_light_zone_detail);
      sKeys.put("layout/activity_light_zone_overview_0", R.layout.activity_light_zone_overview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_verify_0", R.layout.activity_login_verify);
      sKeys.put("layout/activity_motion_detector_update_0", R.layout.activity_motion_detector_update);
      sKeys.put("layout/activity_no_internet_0", R.layout.activity_no_internet);
      sKeys.put("layout/activity_remove_garden_0", R.layout.activity_remove_garden);
      sKeys.put("layout/activity_save_setup_0", R.layout.activity_save_setup);
      sKeys.put("layout/activity_share_garden_0", R.layout.activity_share_garden);
      sKeys.put("layout/activity_smart_bridge_add_0", R.layout.activity_smart_bridge_add);
      sKeys.put("layout/activity_smart_bridge_detail_0", R.layout.activity_smart_bridge_detail);
      sKeys.put("layout/activity_smart_bridge_discovery_0", R.layout.activity_smart_bridge_discovery);
      sKeys.put("layout/activity_smart_bridge_info_0", R.layout.activity_smart_bridge_info);
      sKeys.put("layout/activity_smart_extender_add_0", R.layout.activity_smart_extender_add);
      sKeys.put("layout/activity_smart_extender_overview_0", R.layout.activity_smart_extender_overview);
      sKeys.put("layout/activity_smart_hub_add_0", R.layout.activity_smart_hub_add);
      sKeys.put("layout/activity_smart_hub_detail_0", R.layout.activity_smart_hub_detail);
      sKeys.put("layout/activity_smart_hub_discovery_0", R.layout.activity_smart_hub_discovery);
      sKeys.put("layout/activity_smart_hub_overview_0", R.layout.activity_smart_hub_overview);
      sKeys.put("layout/activity_smart_lamp_add_0", R.layout.activity_smart_lamp_add);
      sKeys.put("layout/activity_smart_lamp_overview_0", R.layout.activity_smart_lamp_overview);
      sKeys.put("layout/activity_smart_lamp_start_0", R.layout.activity_smart_lamp_start);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_remote_update_0", R.layout.activity_start_remote_update);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_validate_email_0", R.layout.activity_validate_email);
      sKeys.put("layout/bottom_sheet_capability_rgb_0", R.layout.bottom_sheet_capability_rgb);
      sKeys.put("layout/bottom_sheet_capability_rgbwi_0", R.layout.bottom_sheet_capability_rgbwi);
      sKeys.put("layout/bottom_sheet_capability_white_only_0", R.layout.bottom_sheet_capability_white_only);
      sKeys.put("layout/bottom_sheet_fragment_smart_lights_overview_0", R.layout.bottom_sheet_fragment_smart_lights_overview);
      sKeys.put("layout/bottom_sheet_routine_days_0", R.layout.bottom_sheet_routine_days);
      sKeys.put("layout/content_routine_add_routine_0", R.layout.content_routine_add_routine);
      sKeys.put("layout/content_routine_remove_routine_0", R.layout.content_routine_remove_routine);
      sKeys.put("layout/dialog_device_edit_name_0", R.layout.dialog_device_edit_name);
      sKeys.put("layout/dialog_fragment_delete_account_0", R.layout.dialog_fragment_delete_account);
      sKeys.put("layout/dialog_fragment_edit_email_address_0", R.layout.dialog_fragment_edit_email_address);
      sKeys.put("layout/dialog_fragment_edit_motion_detector_duration_0", R.layout.dialog_fragment_edit_motion_detector_duration);
      sKeys.put("layout/dialog_fragment_edit_motion_detector_name_0", R.layout.dialog_fragment_edit_motion_detector_name);
      sKeys.put("layout/dialog_fragment_email_already_registered_0", R.layout.dialog_fragment_email_already_registered);
      sKeys.put("layout/dialog_lamp_delete_0", R.layout.dialog_lamp_delete);
      sKeys.put("layout/dialog_light_zone_edit_0", R.layout.dialog_light_zone_edit);
      sKeys.put("layout/dialog_routine_acknowledged_0", R.layout.dialog_routine_acknowledged);
      sKeys.put("layout/dialog_smart_bridge_delete_0", R.layout.dialog_smart_bridge_delete);
      sKeys.put("layout/dialog_smart_lamp_0", R.layout.dialog_smart_lamp);
      sKeys.put("layout/fragment_add_motion_detector_duration_0", R.layout.fragment_add_motion_detector_duration);
      sKeys.put("layout/fragment_add_motion_detector_name_0", R.layout.fragment_add_motion_detector_name);
      sKeys.put("layout/fragment_configure_light_zone_0", R.layout.fragment_configure_light_zone);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_garden_0", R.layout.fragment_garden);
      sKeys.put("layout/fragment_garden_confirmation_0", R.layout.fragment_garden_confirmation);
      sKeys.put("layout/fragment_garden_name_0", R.layout.fragment_garden_name);
      sKeys.put("layout/fragment_motion_detector_detail_0", R.layout.fragment_motion_detector_detail);
      sKeys.put("layout/fragment_motion_detector_has_no_power_0", R.layout.fragment_motion_detector_has_no_power);
      sKeys.put("layout/fragment_motion_detector_instruction_0", R.layout.fragment_motion_detector_instruction);
      sKeys.put("layout/fragment_motion_detector_routine_info_0", R.layout.fragment_motion_detector_routine_info);
      sKeys.put("layout/fragment_motion_detector_troubleshoot_0", R.layout.fragment_motion_detector_troubleshoot);
      // The detectors overview tag maps to R.layout.fragment_motion_detectors_overview, whose
      // internal id is 64; this map itself stores only resource ids.
      sKeys.put("layout/fragment_motion_detectors_overview_0", R.layout.fragment_motion_detectors_overview);
      sKeys.put("layout/fragment_report_issue_0", R.layout.fragment_report_issue);
      sKeys.put("layout/fragment_routine_light_zones_recycler_view_0", R.layout.fragment_routine_light_zones_recycler_view);
      sKeys.put("layout/fragment_routines_0", R.layout.fragment_routines);
      sKeys.put("layout/fragment_save_motion_detector_settings_0", R.layout.fragment_save_motion_detector_settings);
      sKeys.put("layout/fragment_search_motion_detector_0", R.layout.fragment_search_motion_detector);
      sKeys.put("layout/fragment_select_motion_detector_light_zones_0", R.layout.fragment_select_motion_detector_light_zones);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_bridge_associate_0", R.layout.fragment_smart_bridge_associate);
      sKeys.put("layout/fragment_smart_bridge_confirmation_0", R.layout.fragment_smart_bridge_confirmation);
      sKeys.put("layout/fragment_smart_bridge_discovery_0", R.layout.fragment_smart_bridge_discovery);
      sKeys.put("layout/fragment_smart_extender_associate_0", R.layout.fragment_smart_extender_associate);
      sKeys.put("layout/fragment_smart_extender_confirmation_0", R.layout.fragment_smart_extender_confirmation);
      sKeys.put("layout/fragment_smart_extender_discovery_0", R.layout.fragment_smart_extender_discovery);
      sKeys.put("layout/fragment_smart_hub_associate_0", R.layout.fragment_smart_hub_associate);
      sKeys.put("layout/fragment_smart_hub_confirmation_0", R.layout.fragment_smart_hub_confirmation);
      sKeys.put("layout/fragment_smart_hub_discovery_0", R.layout.fragment_smart_hub_discovery);
      sKeys.put("layout/fragment_smart_lamp_confirmation_0", R.layout.fragment_smart_lamp_confirmation);
      sKeys.put("layout/fragment_smart_lamp_discovery_0", R.layout.fragment_smart_lamp_discovery);
      sKeys.put("layout/fragment_tutorial_slide_0", R.layout.fragment_tutorial_slide);
      sKeys.put("layout/fragment_validate_email_0", R.layout.fragment_validate_email);
      sKeys.put("layout/fragment_validate_email_pin_0", R.layout.fragment_validate_email_pin);
      sKeys.put("layout/item_device_overview_0", R.layout.item_device_overview);
      sKeys.put("layout/item_device_overview_date_0", R.layout.item_device_overview_date);
      sKeys.put("layout/item_garden_0", R.layout.item_garden);
      sKeys.put("layout/item_light_zone_discovered_0", R.layout.item_light_zone_discovered);
      sKeys.put("layout/item_light_zone_icon_0", R.layout.item_light_zone_icon);
      sKeys.put("layout/item_light_zone_overview_0", R.layout.item_light_zone_overview);
      sKeys.put("layout/item_motion_detector_0", R.layout.item_motion_detector);
      sKeys.put("layout/item_motion_detector_light_zone_0", R.layout.item_motion_detector_light_zone);
      sKeys.put("layout/item_motion_detector_transformer_0", R.layout.item_motion_detector_transformer);
      sKeys.put("layout/item_preset_0", R.layout.item_preset);
      sKeys.put("layout/item_routine_day_0", R.layout.item_routine_day);
      sKeys.put("layout/item_smart_bridge_discovered_0", R.layout.item_smart_bridge_discovered);
      sKeys.put("layout/item_smart_bridge_management_0", R.layout.item_smart_bridge_management);
      sKeys.put("layout/item_smart_bridge_services_card_0", R.layout.item_smart_bridge_services_card);
      sKeys.put("layout/item_smart_device_0", R.layout.item_smart_device);
      sKeys.put("layout/item_smart_extender_found_0", R.layout.item_smart_extender_found);
      sKeys.put("layout/item_smart_extender_saved_0", R.layout.item_smart_extender_saved);
      sKeys.put("layout/item_smart_hub_0", R.layout.item_smart_hub);
      sKeys.put("layout/item_smart_hub_discovered_0", R.layout.item_smart_hub_discovered);
      sKeys.put("layout/item_smart_lamp_0", R.layout.item_smart_lamp);
      sKeys.put("layout/item_smart_lamp_bottom_sheet_overview_0", R.layout.item_smart_lamp_bottom_sheet_overview);
      sKeys.put("layout/item_smart_lamp_confirmation_0", R.layout.item_smart_lamp_confirmation);
      sKeys.put("layout/item_switch_garden_0", R.layout.item_switch_garden);
      sKeys.put("layout/layout_app_version_0", R.layout.layout_app_version);
      sKeys.put("layout/layout_delete_lamp_0", R.layout.layout_delete_lamp);
      sKeys.put("layout/layout_edit_name_0", R.layout.layout_edit_name);
      sKeys.put("layout/layout_general_error_0", R.layout.layout_general_error);
      sKeys.put("layout/layout_general_info_0", R.layout.layout_general_info);
      sKeys.put("layout/layout_general_searching_0", R.layout.layout_general_searching);
      sKeys.put("layout/layout_general_success_0", R.layout.layout_general_success);
      sKeys.put("layout/layout_general_text_0", R.layout.layout_general_text);
      sKeys.put("layout/layout_general_text_big_0", R.layout.layout_general_text_big);
      sKeys.put("layout/layout_motion_detector_not_found_0", R.layout.layout_motion_detector_not_found);
      sKeys.put("layout/layout_motion_detector_searching_0", R.layout.layout_motion_detector_searching);
      sKeys.put("layout/layout_motion_detector_title_0", R.layout.layout_motion_detector_title);
      sKeys.put("layout/layout_motion_detector_unavailable_0", R.layout.layout_motion_detector_unavailable);
      sKeys.put("layout/layout_motion_detector_update_info_0", R.layout.layout_motion_detector_update_info);
      sKeys.put("layout/layout_motion_detector_update_instructions_0", R.layout.layout_motion_detector_update_instructions);
      sKeys.put("layout/layout_motion_detectors_list_0", R.layout.layout_motion_detectors_list);
      sKeys.put("layout/layout_new_motion_detector_found_0", R.layout.layout_new_motion_detector_found);
      sKeys.put("layout/layout_no_motion_detectors_0", R.layout.layout_no_motion_detectors);
      sKeys.put("layout/layout_save_motion_detector_settings_failed_0", R.layout.layout_save_motion_detector_settings_failed);
      sKeys.put("layout/layout_saving_motion_detector_settings_0", R.layout.layout_saving_motion_detector_settings);
      sKeys.put("layout/layout_smart_bridge_info_0", R.layout.layout_smart_bridge_info);
      sKeys.put("layout/snackbar_connecting_0", R.layout.snackbar_connecting);
      sKeys.put("layout/snackbar_device_update_0", R.layout.snackbar_device_update);
      sKeys.put("layout/snackbar_email_0", R.layout.snackbar_email);
      // The last entry. "layout/toolbar_0" maps to R.layout.toolbar, and getLayoutId returns 0 for
      // any tag not in this map.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
