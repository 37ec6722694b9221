package valnono;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Labels a square board of int codes. It reads connected same-colored groups and marks eyes. It
 * marks the liberties of groups with one or two liberties as ladders or nets. This board is
 * indexed [y][x], the reverse of Board.
 */
public class BoardProccesor {
    
    //Etiquetas usadas en el programa
    public static int ETIQUETA_NULO=-1;
    public static int ETIQUETA_ACTUAL=-2;
    
    public static int ETIQUETA_ESPACIO = 0;
    public static int ETIQUETA_BLANCO = 1;
    public static int ETIQUETA_NEGRO = 2;
    public static int ETIQUETA_OJO = 3;
    public static int ETIQUETA_ESCALERA_NEGRA = 4;
    public static int ETIQUETA_ESCALERA_BLANCA = 5;
    public static int ETIQUETA_RED_NEGRA = 6;
    public static int ETIQUETA_RED_BLANCA = 7;
    public static int ETIQUETA_INVASION_NEGRA = 8;
    public static int ETIQUETA_INVASION_BLANCA = 9;
    public static int ETIQUETA_REDUCCION_NEGRA = 10;
    public static int ETIQUETA_REDUCCION_BLANCA = 11;
    
    //Tablero del juego
    private int[][]tablero;
    //El ancho del tablero
    private int tamanioTablero;
    //Una listas de las piredas compuestas
    private ArrayList<ArrayList<SimpleStone>> piedrasCompuestas;
    //Laista de libertades epeciales
    private ArrayList<SpecialLibertry> libertadesEspeciales;
    
    /**
     * The caller's array itself is kept, not a copy, so leerGrafo rewrites the caller's board.
     * tamanioTablero serves as both width and height.
     */
    public BoardProccesor(int[][] tablero, int tamanioTablero){
        this.tablero=tablero;
        this.tamanioTablero=tamanioTablero;
       
    }
    
    /**
     * Afterwards no cell holds ETIQUETA_BLANCO or ETIQUETA_NEGRO, because every stone becomes
     * ETIQUETA_NULO as its group is read. Until this runs, both getters return null.
     */
    public void leerGrafo(){
         //El tablero es visto como un todo, y se lee una pieda compuesta tras otra, todas las piedras continuas de un mismo color se tratan como un objeto unico, una piedra compuesta
        piedrasCompuestas = new ArrayList<ArrayList<SimpleStone>>();
        
        libertadesEspeciales=new ArrayList<SpecialLibertry>();
        
         //Se etiquetan todos los ojos
        //Un espacio vacio cuyas cuatro posiciones adyacentes son del mismo color o borde se etiqueta como ojo
        try {
            // Eyes must be labeled first because they need BLANCO and NEGRO neighbors, which group
            // reading erases. Nets and ladders come after group reading. They read only free-point
            // labels, so the NULO stones do not affect them.
            etiquetaOjos();
            
            ArrayList<SimpleStone> piedraCompuesta = null;
            // An empty list means no stone is left, which ends the loop.
            while(!((piedraCompuesta = getSiguientePiedraCompuesta()).isEmpty())){
                piedrasCompuestas.add(piedraCompuesta);
            }
            
            //Se crean las redes y las escaleras
            etiquetaRedesYEscaleras(piedrasCompuestas);
            
            //Se parsean las libertades especiales: ojos, redes, escaleras e intrusiones
            for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
                for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                    int etiqueta = tablero[posicionY][posicionX];
                    
                    if(etiqueta==ETIQUETA_OJO||etiqueta==ETIQUETA_ESCALERA_BLANCA||etiqueta==ETIQUETA_ESCALERA_NEGRA||etiqueta==ETIQUETA_RED_BLANCA||etiqueta==ETIQUETA_RED_NEGRA||etiqueta==ETIQUETA_INVASION_BLANCA||etiqueta==ETIQUETA_INVASION_NEGRA){
                        libertadesEspeciales.add(new SpecialLibertry(posicionX, posicionY, etiqueta));
                    }
                }
            }
            
            //Las libertades sencillas se manejan de manera especial
            //Espacios libres adyacentes a alguna piedra compuesta
            for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
                for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                    int etiqueta = tablero[posicionY][posicionX];
                    
                    if(etiqueta==ETIQUETA_ESPACIO){
                        // The break only leaves one group's stones. An empty point touching two
                        // groups is added once per group. Eye, ladder and net points are no longer
                        // ETIQUETA_ESPACIO, so they are not added here.
                        for(ArrayList<SimpleStone> piedraC:piedrasCompuestas){
                            for(SimpleStone piedra:piedraC){
                                if((piedra.getPosicionX()+1)==posicionX&&piedra.getPosicionY()==posicionY||(piedra.getPosicionX()-1)==posicionX&&piedra.getPosicionY()==posicionY||piedra.getPosicionX()==posicionX&&(piedra.getPosicionY()+1)==posicionY||piedra.getPosicionX()==posicionX&&(piedra.getPosicionY()-1)==posicionY){
                                    libertadesEspeciales.add(new SpecialLibertry(posicionX, posicionY, etiqueta));
                                    break;
                                }
                            }
                            
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the analysis early. The lists keep what was gathered and the
            // board stays partly relabeled.
            e.printStackTrace();
        }
        
    }
    
    //Devuelve un array con la siguiente piedra compuesta
    private ArrayList<SimpleStone> getSiguientePiedraCompuesta(){
        int color;
        ArrayList<SimpleStone> piedraCompuesta = new ArrayList<SimpleStone>();//Una pieda compuesta es una lista de piedras
        int etiqueta = ETIQUETA_NULO;
        
        //Se debe buscar la piedras siguiente, y debe ser blanca o negra
        for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
            // The first stone in row order seeds the group and is marked ETIQUETA_ACTUAL. The
            // inner break only ends the row, hence the check after it.
            for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                if(tablero[posicionY][posicionX]==ETIQUETA_NEGRO||tablero[posicionY][posicionX]==ETIQUETA_BLANCO){
                    etiqueta = tablero[posicionY][posicionX];
                    //Y la etiqueta de la piedra encontrada cambia a ACTUAL
                    tablero[posicionY][posicionX]=ETIQUETA_ACTUAL;
                    break;
                }
            }
            
            if(etiqueta!=ETIQUETA_NULO){
                break;
            }
        }
        
        // This is a flood fill by repeated full scans. Each ACTUAL cell becomes NULO and joins the
        // group, and its same-colored neighbors become ACTUAL. A group of k stones takes at most k
        // passes over size² cells. With no stone found, the empty list is returned.
        if(etiqueta!=ETIQUETA_NULO){
            // The seed was BLANCO or NEGRO, so color always equals etiqueta.
            if(etiqueta==ETIQUETA_BLANCO){
                color=ETIQUETA_BLANCO;
            }
            else{
                color=ETIQUETA_NEGRO;
            }
        	
            //Se sigue buscando al rededor hasta que no se encuentren mas piedras compuestas
            while(!terminoLecturaPiedraCompuesta()){
                //Se lee el tablero y se vuelven a buscan las piedras actuales, y sus alrededores
                //La posicion X ,Y
                for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
                    // NULO never matches etiqueta, so no stone is added twice. Off-board neighbors
                    // throw and the empty catches skip them.
                    for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                        //Si se encuentra una piedra actual: blanca o negra
                        if(tablero[posicionY][posicionX]==ETIQUETA_ACTUAL){
                            //La etiqueta cambia a nula
                            tablero[posicionY][posicionX]=ETIQUETA_NULO;
                            //La piedra es incluida en el arreglo de la piedra compuesta
                            piedraCompuesta.add(new SimpleStone(posicionX, posicionY, color));
                            //Y se buscan alrededor
                            //Norte
                            try {if(tablero[posicionY+1][posicionX]==etiqueta){tablero[posicionY+1][posicionX]=ETIQUETA_ACTUAL;}} catch (Exception e) {}
                            //Sur
                            try {if(tablero[posicionY-1][posicionX]==etiqueta){tablero[posicionY-1][posicionX]=ETIQUETA_ACTUAL;}} catch (Exception e) {}
                            //Este
                            try {if(tablero[posicionY][posicionX+1]==etiqueta){tablero[posicionY][posicionX+1]=ETIQUETA_ACTUAL;}} catch (Exception e) {}
                            //Oeste
                            try {if(tablero[posicionY][posicionX-1]==etiqueta){tablero[posicionY][posicionX-1]=ETIQUETA_ACTUAL;}} catch (Exception e) {}		
                        }
                    }
                }
            }
        }
        
        return piedraCompuesta;
    }
    
    //Evalua si se encontraron todas las piedras de una piedra compuesta
    private boolean terminoLecturaPiedraCompuesta(){

        //Si se encuentra una etiqueta actual, se debe seguir leyendo
        for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
            for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                if(tablero[posicionY][posicionX]==ETIQUETA_ACTUAL){
                        return false;
                }
            }
        }
        return true;
    }
    
    //Imprime en pantalla la piedra compuesta
    private void imprimePiedraCompuesta(ArrayList<SimpleStone>piedraCompuesta){
        for(int y = 0 ; y<tamanioTablero; y++){
            for(int x = 0; x<tamanioTablero; x++){
                int index=0;
                // index counts the stones that are not at (x, y). It reaches the list size only
                // when no stone of the group is there, and then 0 is printed.
                for(SimpleStone piedraSimple:piedraCompuesta){
                    //Se cuentan las piedras que no estan en la posicion
                    if(piedraSimple.getPosicionY()!=y||piedraSimple.getPosicionX()!=x){
                        index++;
                        continue;
                    }
                    if(piedraSimple.getColor()==ETIQUETA_BLANCO){
                        System.out.format("%2d",ETIQUETA_BLANCO);
                    }
                    else{
                        System.out.format("%2d",ETIQUETA_NEGRO);	
                    }
                    break;
                }
                if(index==piedraCompuesta.size()){
                    System.out.format("%2d",ETIQUETA_ESPACIO);
                }
            }
            System.out.println();
        }
    }
    
    //Imprime el tablero
    private void imprimeTablero(){
        // With %2d every label takes two characters, including -1, -2, 10 and 11, so the columns
        // line up.
        for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
            for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                System.out.format("%2d",tablero[posicionY][posicionX]);
            }
            System.out.println();
        }
    }
    
    //Se chequean si es un ojo
    //Si en todas los lacos se check las cuatro direcciones de una posicion, devuelve un mismo numero, es un ojo
    private void etiquetaOjos(){
        for(int posicionY = 0 ; posicionY<tamanioTablero; posicionY++){
            for(int posicionX = 0; posicionX<tamanioTablero; posicionX++){
                //Solo se evaluan las posiciones vacias, las que se van a etiquetar como ojo
                if(tablero[posicionY][posicionX]==ETIQUETA_ESPACIO){
                    int noBlanco = 0;
                    int noNegro = 0;
                    
                    // An off-board access throws before either counter changes, so the catch adds
                    // one to both. Take a corner point whose two neighbors are white: white counts
                    // 2 + 2 = 4, so it becomes an eye. An edge point needs three same-colored
                    // neighbors.
                    try {
                        if(tablero[posicionY][posicionX+1]==ETIQUETA_BLANCO){noBlanco++;}
                        if(tablero[posicionY][posicionX+1]==ETIQUETA_NEGRO){noNegro++;}
                    }
                    catch (Exception e) {
                            //Fuera del tablero: el borde cuenta para ambos colores
                         noBlanco++;
                         noNegro++;
                    }
                    
                    try {
                        if(tablero[posicionY][posicionX-1]==ETIQUETA_BLANCO){noBlanco++;}
                        if(tablero[posicionY][posicionX-1]==ETIQUETA_NEGRO){noNegro++;}
                    } catch (Exception e) {
                        //Fuera del tablero: el borde cuenta para ambos colores
                         noBlanco++;
                         noNegro++;
                    }
                    
                    try {
                        if(tablero[posicionY+1][posicionX]==ETIQUETA_BLANCO){noBlanco++;}
                        if(tablero[posicionY+1][posicionX]==ETIQUETA_NEGRO){noNegro++;}
                    } catch (Exception e) {
                        //Fuera del tablero: el borde cuenta para ambos colores
                         noBlanco++;
                         noNegro++;
                    }
                    
                    try {
                        if(tablero[posicionY-1][posicionX]==ETIQUETA_BLANCO){noBlanco++;}
                        if(tablero[posicionY-1][posicionX]==ETIQUETA_NEGRO){noNegro++;}
                    } catch (Exception e) {
                        //Fuera del tablero: el borde cuenta para ambos colores
                         noBlanco++;
                         noNegro++;
                    }
                    
                    //Si el numero de piedras del mismo color fue 4
                    if(noNegro==4||noBlanco==4){
                        // Mixed neighbors, such as three white and one black, reach 4 for neither
                        // color and leave the point ETIQUETA_ESPACIO.
                        tablero[posicionY][posicionX]=ETIQUETA_OJO;
                    }
                }
            }
        }
    }
    
    //Se leen las piedras compuestas y se crean las redes y los oscalers
    public void etiquetaRedesYEscaleras(ArrayList<ArrayList<SimpleStone>> piedrasCompuestas){
        // Groups are handled in list order. A later group overwrites a ladder or net mark an
        // earlier group left on a shared point, but an eye is never overwritten.
        for(ArrayList<SimpleStone> piedraCompuesta:piedrasCompuestas){
            HashSet<Point> libertades= new HashSet<Point>();//Set para las libertades de la piedra compuesta
            
            for(SimpleStone piedraSimple:piedraCompuesta){
                int etiqueta;
                // Any free-point label counts as a liberty, so points already marked by another
                // group still count. Off-board neighbors throw and are skipped, so the border is
                // never a liberty.
                try {
                    etiqueta = tablero[piedraSimple.getPosicionY()+1][piedraSimple.getPosicionX()];
                    if(etiqueta==ETIQUETA_ESPACIO||etiqueta==ETIQUETA_OJO||etiqueta==ETIQUETA_ESCALERA_BLANCA||etiqueta==ETIQUETA_ESCALERA_NEGRA||etiqueta==ETIQUETA_RED_BLANCA||etiqueta==ETIQUETA_RED_NEGRA||etiqueta==ETIQUETA_INVASION_BLANCA||etiqueta==ETIQUETA_INVASION_NEGRA){
                        libertades.add(new Point(piedraSimple.getPosicionX(), piedraSimple.getPosicionY()+1));
                    }
                } catch (Exception e) {
                    //No hay grafo
                }
                
                try {
                    etiqueta = tablero[piedraSimple.getPosicionY()-1][piedraSimple.getPosicionX()];
                    if(etiqueta==ETIQUETA_ESPACIO||etiqueta==ETIQUETA_OJO||etiqueta==ETIQUETA_ESCALERA_BLANCA||etiqueta==ETIQUETA_ESCALERA_NEGRA||etiqueta==ETIQUETA_RED_BLANCA||etiqueta==ETIQUETA_RED_NEGRA||etiqueta==ETIQUETA_INVASION_BLANCA||etiqueta==ETIQUETA_INVASION_NEGRA){
                        libertades.add(new Point(piedraSimple.getPosicionX(), piedraSimple.getPosicionY()-1));
                    }
                } catch (Exception e) {
                    //No hay grafo
                }
                
                try {
                    etiqueta = tablero[piedraSimple.getPosicionY()][piedraSimple.getPosicionX()+1];
                    if(etiqueta==ETIQUETA_ESPACIO||etiqueta==ETIQUETA_OJO||etiqueta==ETIQUETA_ESCALERA_BLANCA||etiqueta==ETIQUETA_ESCALERA_NEGRA||etiqueta==ETIQUETA_RED_BLANCA||etiqueta==ETIQUETA_RED_NEGRA||etiqueta==ETIQUETA_INVASION_BLANCA||etiqueta==ETIQUETA_INVASION_NEGRA){
                        libertades.add(new Point(piedraSimple.getPosicionX()+1, piedraSimple.getPosicionY()));
                    }
                } catch (Exception e) {
                    //No hay grafo
                }
                
                try {
                    etiqueta = tablero[piedraSimple.getPosicionY()][piedraSimple.getPosicionX()-1];
                    if(etiqueta==ETIQUETA_ESPACIO||etiqueta==ETIQUETA_OJO||etiqueta==ETIQUETA_ESCALERA_BLANCA||etiqueta==ETIQUETA_ESCALERA_NEGRA||etiqueta==ETIQUETA_RED_BLANCA||etiqueta==ETIQUETA_RED_NEGRA||etiqueta==ETIQUETA_INVASION_BLANCA||etiqueta==ETIQUETA_INVASION_NEGRA){
                        libertades.add(new Point(piedraSimple.getPosicionX()-1, piedraSimple.getPosicionY()));
                    }
                } catch (Exception e) {
                    //No hay grafo
                }
            }
            
            // The size is the number of distinct entries under Point's equality. The list gives
            // indexed access in the set's iteration order.
            ArrayList<Point> libs= new ArrayList<Point>(libertades);
            
            // With one liberty, the point becomes a ladder for the opposite color, so white stones
            // give ETIQUETA_ESCALERA_NEGRA.
            if(libertades.size()==1){ //Son escaleras
                //Si son piedras blancas
                if(piedraCompuesta.get(0).getColor()==ETIQUETA_BLANCO){
                    if(tablero[libs.get(0).getY()][libs.get(0).getX()]!=ETIQUETA_OJO){
                        tablero[libs.get(0).getY()][libs.get(0).getX()] = ETIQUETA_ESCALERA_NEGRA;
                    }
                }
                else{
                    if(tablero[libs.get(0).getY()][libs.get(0).getX()]!=ETIQUETA_OJO){
                        tablero[libs.get(0).getY()][libs.get(0).getX()] = ETIQUETA_ESCALERA_BLANCA;
                    }
                }
            }
            //Red
            if(libertades.size()==2){ //Tiene dos libertades, coincide con el patron de la red
                //Si son piedras blancas
                if(piedraCompuesta.get(0).getColor()==ETIQUETA_BLANCO){
                    
        
                    // With two liberties, both points become a net for the opposite color, so
                    // their order in libs does not matter. Zero or three or more liberties leave
                    // the board unchanged.
                    if(tablero[libs.get(0).getY()][libs.get(0).getX()]!=ETIQUETA_OJO){
                        tablero[libs.get(0).getY()][libs.get(0).getX()] = ETIQUETA_RED_NEGRA;
                    }
                    
                    
                    if(tablero[libs.get(1).getY()][libs.get(1).getX()]!=ETIQUETA_OJO){
                            tablero[libs.get(1).getY()][libs.get(1).getX()] = ETIQUETA_RED_NEGRA;
                    }
                }
                else{
                    if(tablero[libs.get(0).getY()][libs.get(0).getX()]!=ETIQUETA_OJO){
                        tablero[libs.get(0).getY()][libs.get(0).getX()] = ETIQUETA_RED_BLANCA;
                    }
                    
                    if(tablero[libs.get(1).getY()][libs.get(1).getX()]!=ETIQUETA_OJO){
                        tablero[libs.get(1).getY()][libs.get(1).getX()] = ETIQUETA_RED_BLANCA;
                    }
                }
            }
        }
    }
    
    /**
     * Null until leerGrafo runs.
     */
    public ArrayList<ArrayList<SimpleStone>> getPiedrasCompuestas() {
        return piedrasCompuestas;
    }
    
    /**
     * Special points come first, then plain liberties labeled ETIQUETA_ESPACIO. Each part is in
     * row order, y outer.
     */
    public ArrayList<SpecialLibertry> getLibertadesEspeciales() {
        return libertadesEspeciales;
    }
    
}
