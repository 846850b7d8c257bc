/*
 * Data holder for the remote setup's ad network choice.
 */
package com.dranoto.entity;

/**
 * The remote setup that setup.php returns; adNetwork picks the ad network tried first.
 */
public class OnlineSetup {
    public String adNetwork;
}
