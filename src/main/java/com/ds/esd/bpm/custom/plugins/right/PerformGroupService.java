/*
 * Serves the Performs request and marks itself as a right-type BPM domain whose aggregation root
 * is its own class. getPerforms hands its arguments to getOrgTree, which reads the next activity
 * definition's rights through the workflow client, selects one person list by performGroup and
 * builds a single PerformOrgTree under topOrgId. getAllOrg and addOrg supply that tree's org list
 * by climbing from each person's orgs through their parents into a map keyed by org id. Nothing is
 * shared between requests.
 */
package com.ds.esd.bpm.custom.plugins.right;

import com.alibaba.fastjson.annotation.JSONField;
import com.ds.bpm.client.ActivityDef;
import com.ds.bpm.client.ActivityDefRight;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.config.ErrorTreeListResultModel;
import com.ds.config.TreeListResultModel;
import com.ds.esd.custom.annotation.TreeViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.enums.CustomMenuItem;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.dsm.domain.annotation.BpmDomain;
import com.ds.esd.dsm.domain.enums.BpmDomainType;
import com.ds.jds.core.esb.EsbUtil;
import com.ds.org.Org;
import com.ds.org.OrgNotFoundException;
import com.ds.org.Person;
import com.ds.server.OrgManagerFactory;
import com.ds.web.annotation.Aggregation;
import com.ds.web.annotation.AggregationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/routeto/select/")
@BpmDomain(type = BpmDomainType.right)
@Aggregation(type = AggregationType.customDomain, rootClass = PerformGroupService.class)
public class PerformGroupService {



    /**
     * Despite the path, performGroup decides whether readers, performs or insteadSigns persons are
     * returned.
     */
    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation( bindMenu = CustomMenuItem.treeNodeEditor)
    @RequestMapping(value = "Performs", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<PerformOrgTree>> getPerforms(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {

        return getOrgTree(activityInstId,nextActivityDefId,performGroup,topOrgId);

    }


    /**
     * Builds one tree rooted at topOrgId. Any failure, such as an unknown activity definition or
     * topOrgId or a null performGroup, is printed and answered with an error model holding its
     * message.
     */
    private TreeListResultModel<List<PerformOrgTree>> getOrgTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {
        // This is replaced by an error model if anything in the try block throws.
        TreeListResultModel<List<PerformOrgTree>> orgTreeResultModule = new TreeListResultModel<>();
        List<PerformOrgTree> activityTrees = new ArrayList<>();
        ActivityDef activityDef = null;
        try {
            // The definition comes from nextActivityDefId, and a null result fails on the next
            // line and is reported as an error.
            activityDef = getClient().getActivityDef(nextActivityDefId);
            ActivityDefRight activityDefRight = activityDef.getRightAttribute();
            List<Person> personList = new ArrayList<>();
            // This lookup runs before the group is chosen, so if it throws, no person list is
            // read.
            Org topOrg = getTopOrg(topOrgId);
            // A null performGroup throws NullPointerException here, while an uncovered value keeps
            // the empty list and yields a tree without persons.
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
            // The true and null arguments are passed as they stand, and the same topOrgId limits
            // how far getAllOrg climbs.
            PerformOrgTree orgTree = new PerformOrgTree(topOrg, personList,getAllOrg(personList,topOrgId),true, null);
            activityTrees.add(orgTree);
            orgTreeResultModule.setData(activityTrees);


        } catch (Exception e) {
            // The error model carries only the exception's message and no tree data.
            ErrorTreeListResultModel<List<PerformOrgTree>> error = new ErrorTreeListResultModel<>();
            error.setErrdes(e.getMessage());
            orgTreeResultModule = error;
            e.printStackTrace();
        }
        return orgTreeResultModule;
    }


    /**
     * Every non-null org list of every person is walked, so personList itself must not be null.
     */
    private List<Org> getAllOrg(List<Person> personList, String topOrgId) {
        Map<String, Org> orgMap = new HashMap<>();
        List<Org> allOrgs=new ArrayList<>();
        for (int i=0;i<personList.size();i++) {
            Person person = personList.get(i);
            List<Org> orgs = person.getOrgList();
            if (orgs != null) {
                for (Org org : orgs) {
                    // An org already present as an earlier org or as someone's ancestor is
                    // skipped, which avoids re-walking its parents.
                    if (!orgMap.containsKey(org.getOrgId())) {
                        addOrg(orgMap,org,topOrgId);
                    }
                }
            }
        }
        // The list follows the HashMap's iteration order, not the order in which orgs were found.
        allOrgs.addAll(orgMap.values());
        return allOrgs;
    }

    /**
     * Any exception from this lookup is caught in getOrgTree and returned as the error model.
     */
    @JSONField(serialize = false)
    private Org getTopOrg(String topOrgId) throws OrgNotFoundException {

        return OrgManagerFactory.getOrgManager().getOrgByID(topOrgId);

    }


    // Adds the org and its ancestors; at the top org only its direct parent is added.
    private Map<String,Org> addOrg(Map<String,Org> map, Org org, String topOrgId) {
        if (org != null) {
            map.put(org.getOrgId(), org);
            Org parent = org.getParent();
            if (parent != null) {
                // Example: with C's parent B, B's parent A, A's parent P and topOrgId A, a person
                // in C adds C, B, A and P, and the walk stops there.
                if (topOrgId != null && org.getOrgId().equals(topOrgId)) {
                    map.put(parent.getOrgId(), parent);
                } else {
                    // Each org is stored before its parent is visited, so this check ends the
                    // recursion once it reaches an org already seen.
                    if (!map.containsKey(parent.getOrgId())) {
                        addOrg(map,parent,topOrgId);
                    }
                }
            }
        }
        // This returns the caller's map itself, and getAllOrg ignores the returned reference.
        return map;
    }

    /**
     * fastjson's serialize=false keeps this getter out of JSON output; each call resolves the
     * client afresh.
     */
    @JSONField(serialize=false)
    public WorkflowClientService getClient() {
        return (WorkflowClientService)EsbUtil.parExpression("$BPMC");
    }



}
