/*
 * Command-line entry point: reads the input and output file names from the arguments and runs
 * StatisticsGenerator on them with board size 19 and all three mu values at 1.
 */
package valnono;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ValnoNo {

    public static void main(String[] args) {

        int boardSize = 19;
        String inputfile = "";
        String outputfile = "";
        double mu0 = 1d;
        double mu1 = 1d;
        double mu2 = 1d;

        // A lone -h prints usage and exits with 0. Fewer than two arguments only print a message
        // and are not parsed, so inputfile stays empty. "-igame.sgf -oout" gives "game.sgf" and
        // "out"; a bare -i exits with 0, a bare -o is ignored.
        try {

            //Check params
            if (args.length == 1 && args[0].equals("-h")) {
                System.out.println("\nUsage: java -jar ./ValnoNo.jar <options>");
                System.out.println("-h Help");
                System.out.println("-i<input-file-name> (.sgf extension)");
                System.out.println("-o<output-file-name> (no extension required)");
                System.exit(0);
            } else {
                if (args.length < 2) {
                    System.out.println("Files' names are mandatory");
                } else {
                    for (int i = 0; i < args.length; i++) {
                        if (args[i].startsWith("-i")) {
                            if (args[i].length() > 2) {
                                inputfile = args[i].substring(2);
                            } else {
                                System.out.println("File's name is mandatory");
                                System.exit(0);
                            }
                        }
                        if (args[i].startsWith("-o")) {
                            if (args[i].length() > 2) {
                                outputfile = args[i].substring(2);
                            }
                        }
                    }
                }
            }

        }catch(Exception e){
        }

        try {
            // Without -o<name>, the output name is the current local time as yyyyMMdd_HHmmss.
            if ("".equals(outputfile)) {
                outputfile = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
            }

            // The work happens in the StatisticsGenerator constructor; a normal return exits with
            // 0, and any exception prints the input name and exits with 1.
            new StatisticsGenerator(boardSize, mu0, mu1, mu2, inputfile, outputfile);
            System.exit(0);
        } catch (Exception e) {
            System.out.println("input file:" + inputfile + " could not be processed: " + e);
            System.exit(1);
        }
    }
}
