/*
 * Backs four POST endpoints: performSelect returns one tab per PerformGroupEnums value, and
 * Readers, Performs and InsteadSigns each return an org tree for one group of persons on the next
 * activity definition. All three tree endpoints pass their arguments unchanged to getOrgTree, so
 * the group shown is chosen by performGroup, not by the path. getOrgTree reads the activity rights
 * through the workflow client, loads the top org, and uses getAllOrg and addOrg to gather the
 * persons' orgs and their ancestors into a map keyed by org id. No state is kept between requests.
 */
package com.ds.esd.bpm.custom.plugins.right;

import com.alibaba.fastjson.annotation.JSONField;
import com.ds.bpm.client.ActivityDef;
import com.ds.bpm.client.ActivityDefRight;
import com.ds.bpm.client.RouteToType;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.config.ErrorTreeListResultModel;
import com.ds.config.TreeListResultModel;
import com.ds.esd.custom.annotation.TreeViewAnnotation;
import com.ds.esd.custom.annotation.nav.NavButtonViewsViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.util.TabPageUtil;
import com.ds.jds.core.esb.EsbUtil;
import com.ds.org.Org;
import com.ds.org.OrgNotFoundException;
import com.ds.org.Person;
import com.ds.server.OrgManagerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/routeto/select/")
public class OrgTreeService {

    /**
     * Tabs are built by TabPageUtil as MultiActivityTree instances; no workflow or org lookup
     * happens here.
     */
    @NavButtonViewsViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation()
    @RequestMapping(value = "performSelect", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<MultiActivityTree>> performSelect(String activityInstId, String nextActivityDefId, RouteToType action) {
        // One tab per PerformGroupEnums value, in declaration order, whatever the arguments.
        return TabPageUtil.getTabList(Arrays.asList(PerformGroupEnums.values()),MultiActivityTree.class);
    }

    /**
     * A call to Readers with performGroup set to performs gets the performs list, because only the
     * parameter decides.
     */
    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(value = "Readers", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<PerformOrgTree>>  getReaders(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {

        return getOrgTree(activityInstId,nextActivityDefId,performGroup,topOrgId);
    }

    /**
     * This uses the same delegation as getReaders, and the group again follows performGroup.
     */
    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(value = "Performs", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<PerformOrgTree>>  getPerforms(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {

        return getOrgTree(activityInstId,nextActivityDefId,performGroup,topOrgId);
    }


    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(value = "InsteadSigns", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<PerformOrgTree>>  getInsteadSignsTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {

        return getOrgTree(activityInstId,nextActivityDefId,performGroup,topOrgId);
    }



    /**
     * Builds one tree rooted at topOrgId. An unknown activity definition or topOrgId, or a null
     * performGroup, is printed and answered with an error model holding its message.
     */
    private TreeListResultModel<List<PerformOrgTree>> getOrgTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {
        // This starts as a plain model and is replaced by an error model if any step in the try
        // block throws.
        TreeListResultModel<List<PerformOrgTree>> orgTreeResultModule = new TreeListResultModel<>();
        List<PerformOrgTree> activityTrees = new ArrayList<>();
        ActivityDef activityDef = null;
        try {
            // nextActivityDefId selects the definition, and its right attribute supplies the
            // reader, perform and insteadSign person lists.
            activityDef = getClient().getActivityDef(nextActivityDefId);
            ActivityDefRight activityDefRight = activityDef.getRightAttribute();
            List<Person> personList = new ArrayList<>();
            // The top org is loaded before the switch, so if this lookup throws, no person list is
            // read and the request gets the error model.
            Org topOrg = getTopOrg(topOrgId);
            // A null performGroup throws NullPointerException here, and a value without a case
            // keeps the empty list.
            switch (performGroup) {
                case readers:
                    personList = activityDefRight.getReaderPersons();
                    break;
                case performs:
                    personList = activityDefRight.getPerFormPersons();
                    break;
                case insteadSigns:
                    personList = activityDefRight.getInsteadSignPersons();
                    break;
                default:
                    break;
            }
            // getAllOrg gets the same topOrgId, so the org walk stops one level above the tree's
            // root.
            PerformOrgTree orgTree = new PerformOrgTree(topOrg, personList,getAllOrg(personList,topOrgId),true, null);
            activityTrees.add(orgTree);
            orgTreeResultModule.setData(activityTrees);


        } catch (Exception e) {
            // Only the exception's message reaches the caller, and the stack trace goes to
            // standard error.
            ErrorTreeListResultModel<List<PerformOrgTree>> error = new ErrorTreeListResultModel<>();
            error.setErrdes(e.getMessage());
            orgTreeResultModule = error;
            e.printStackTrace();
        }
        return orgTreeResultModule;
    }


    /**
     * Collects the given persons' orgs plus their ancestors, deduplicated by org id; for example,
     * two persons in the same org X yield X once.
     */
    private List<Org> getAllOrg(List<Person> personList, String topOrgId) {
        Map<String, Org> orgMap = new HashMap<>();
        List<Org> allOrgs=new ArrayList<>();
        for (int i=0;i<personList.size();i++) {
            Person person = personList.get(i);
            List<Org> orgs = person.getOrgList();
            if (orgs != null) {
                for (Org org : orgs) {
                    if (!orgMap.containsKey(org.getOrgId())) {
                        addOrg(orgMap,org,topOrgId);
                    }
                }
            }
        }
        // The order comes from the HashMap's iteration order, not from the order of the persons or
        // their orgs.
        allOrgs.addAll(orgMap.values());
        return allOrgs;
    }

    @JSONField(serialize = false)
    private Org getTopOrg(String topOrgId) throws OrgNotFoundException {

        // The org manager is asked again on every call, and nothing is cached in this class.
        return OrgManagerFactory.getOrgManager().getOrgByID(topOrgId);

    }


    // Adds the org and its ancestors; at the top org only its direct parent is added.
    private Map<String,Org> addOrg(Map<String,Org> map, Org org, String topOrgId) {
        if (org != null) {
            map.put(org.getOrgId(), org);
            Org parent = org.getParent();
            if (parent != null) {
                // Example: if D is the top org and its parent is R, a person in D adds D and R
                // only, and R's own parents are never visited.
                if (topOrgId != null && org.getOrgId().equals(topOrgId)) {
                    map.put(parent.getOrgId(), parent);
                } else {
                    // Recursion only enters an org id not yet in the map, so ancestors shared by
                    // several persons are walked once.
                    if (!map.containsKey(parent.getOrgId())) {
                        addOrg(map,parent,topOrgId);
                    }
                }
            }
        }
        // The map is returned only for convenience, and getAllOrg reads the map it passed in.
        return map;
    }

    /**
     * fastjson's serialize=false keeps this public getter from becoming a JSON property; the
     * client is resolved from the ESB expression each time.
     */
    @JSONField(serialize=false)
    public WorkflowClientService getClient() {
        return (WorkflowClientService)EsbUtil.parExpression("$BPMC");
    }

}
